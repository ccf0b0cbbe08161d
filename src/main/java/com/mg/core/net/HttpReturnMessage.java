package com.mg.core.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Content defaults to "" and success to false, so a message nobody filled in reads as a failure
 * with empty content.
 */
public class HttpReturnMessage implements Parcelable {
	private String resultContent = "";
	private Exception resultException;
	private ThreadMessage threadMessage;

	/**
	 * @return the threadMessage
	 */
	public ThreadMessage getThreadMessage() {
		return threadMessage;
	}

	/**
	 * @param threadMessage
	 *            the threadMessage to set
	 */
	public void setThreadMessage(ThreadMessage threadMessage) {
		this.threadMessage = threadMessage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resultContent);
		// The parcel holds the content, then the exception (serialized, possibly null), then the
		// success flag as 1 or 0.
		dest.writeSerializable(resultException);
		dest.writeInt(isSuccess ? 1 : 0);

	}

	/**
	 * @return the resultContent
	 */
	public String getResultContent() {
		return resultContent;
	}

	/**
	 * @param resultContent
	 *            the resultContent to set
	 */
	public void setResultContent(String resultContent) {
		this.resultContent = resultContent;
	}

	/**
	 * @return the resultException
	 */
	public Exception getResultException() {
		return resultException;
	}

	/**
	 * @param resultException
	 *            the resultException to set
	 */
	public void setResultException(Exception resultException) {
		this.resultException = resultException;
	}

	public static final Parcelable.Creator<HttpReturnMessage> CREATOR = new ReturnMessageCreator(
			null);
	private boolean isSuccess = false;

	/**
	 * @return the isSuccess
	 */
	public boolean isSuccess() {
		return isSuccess;
	}

	/**
	 * @param isSuccess
	 *            the isSuccess to set
	 */
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	@Override
	public String toString() {
		return "HttpReturnMessage [resultContent=" + resultContent
				+ ", resultException=" + resultException + ", isSuccess="
				+ isSuccess + "]";
	}

	
	
}
