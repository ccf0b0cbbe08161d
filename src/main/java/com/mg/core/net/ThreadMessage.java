/*
 * Carries a request from the UI to HttpService and the result back, as a Parcelable with static
 * factories. httpType has two meanings: on the way out it holds "GET", "POST", JSON data or "",
 * which SendService reads; on the way back ParseAsyncTask overwrites it with the response body.
 * writeToParcel and ThreadMessageCreator must keep the same field order and types.
 */
package com.mg.core.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 线程消息: 在界面和HttpService之间传递. httpType去程为"GET"、"POST"或JSON数据, 回程为响应内容.
 * Fields are written in the order ThreadMessageCreator reads them.
 */
public class ThreadMessage implements Parcelable {

	/**
	 * Parcels are rebuilt through this creator, which reads the fields in writeToParcel's order.
	 */
	public static final Parcelable.Creator<ThreadMessage> CREATOR = new ThreadMessageCreator();

	private String returnMethodName;
	private int intData;
	private int reloadCount;
	private boolean booleanData;
	private boolean isThread;
	private List<String> listString;
	private float floatData;
	private double doubleData;
	private OperateCode operateCode;
	private int errorCode;
	/**
	 * "" means not chosen yet; SendService then picks POST when there are tags, else GET.
	 */
	private String httpType = "";

	public static ThreadMessage createThreadMessage(OperateCode operateCode) {
		ThreadMessage threadMessage = new ThreadMessage();
		threadMessage.setOperateCode(operateCode);
		return threadMessage;
	}

	public static ThreadMessage createThreadMessage(String data, OperateCode operateCode) {
		ThreadMessage threadMessage = createThreadMessage(operateCode);
		// The data lands in httpType; unless it is exactly "GET" or "POST", SendService sends it
		// as a JSON body.
		threadMessage.setHttpType(data);
		return threadMessage;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any change to this order, or to a field's type, must be matched in ThreadMessageCreator.
		dest.writeString(returnMethodName);
		dest.writeInt(intData);
		dest.writeInt(reloadCount);
		// Booleans go as ints, 1 for true and 0 for false.
		dest.writeInt(booleanData ? 1 : 0);
		dest.writeInt(isThread ? 1 : 0);
		// writeList keeps the element order and writes a marker for null.
		dest.writeList(listString);
		dest.writeFloat(floatData);
		dest.writeDouble(doubleData);
		// The enum goes as its resource id, with 0 for null; the reader maps the id back to an
		// OperateCode.
		dest.writeInt(operateCode == null ? 0 : operateCode.getResId());
		dest.writeInt(errorCode);
		dest.writeString(httpType);
	}

	public String getReturnMethodName() {
		return returnMethodName;
	}

	public void setReturnMethodName(String returnMethodName) {
		this.returnMethodName = returnMethodName;
	}

	public int getIntData() {
		return intData;
	}

	public void setIntData(int intData) {
		this.intData = intData;
	}

	public int getReloadCount() {
		return reloadCount;
	}

	public void setReloadCount(int reloadCount) {
		this.reloadCount = reloadCount;
	}

	public boolean isBooleanData() {
		return booleanData;
	}

	public void setBooleanData(boolean booleanData) {
		this.booleanData = booleanData;
	}

	public boolean isThread() {
		return isThread;
	}

	public void setThread(boolean isThread) {
		this.isThread = isThread;
	}

	public List<String> getListString() {
		return listString;
	}

	public void setListString(List<String> listString) {
		this.listString = listString;
	}

	public float getFloatData() {
		return floatData;
	}

	public void setFloatData(float floatData) {
		this.floatData = floatData;
	}

	public double getDoubleData() {
		return doubleData;
	}

	public void setDoubleData(double doubleData) {
		this.doubleData = doubleData;
	}

	public OperateCode getOperateCode() {
		return operateCode;
	}

	public void setOperateCode(OperateCode operateCode) {
		this.operateCode = operateCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getHttpType() {
		return httpType;
	}

	public void setHttpType(String httpType) {
		this.httpType = httpType;
	}
}
