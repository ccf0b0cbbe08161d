/*
 * Rebuilds an HttpReturnMessage from a Parcel by reading, in this order, the content string, a
 * serialized exception and a success flag stored as an int. The reads are positional, so they must
 * match the order the parcel was written in.
 */
package com.mg.core.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络请求返回结果 ReturnMessage构造类
 */
final class ReturnMessageCreator implements Parcelable.Creator {
	final HttpReturnMessage message;

	ReturnMessageCreator(HttpReturnMessage message) {
		this.message = message;
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new HttpReturnMessage[size];
	}

	private static HttpReturnMessage readFromParcel(Parcel parcel) {
		HttpReturnMessage returnMessage = new HttpReturnMessage();
		returnMessage.setResultContent(parcel.readString());
		returnMessage.setResultException((Exception) parcel.readSerializable());
		// Only 1 means success; any other int, including 0, reads as false.
		returnMessage.setSuccess(parcel.readInt() == 1 ? true : false);
		return returnMessage;
	}
}
