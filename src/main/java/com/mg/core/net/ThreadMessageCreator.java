/*
 * Rebuilds a ThreadMessage from a Parcel one field at a time. The reads are positional, so their
 * order and types must mirror how the message was written. Booleans arrive as ints, and the
 * operate code arrives as its resource id.
 */
package com.mg.core.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ThreadMessageCreator implements Parcelable.Creator {

	@Override
	public final ThreadMessage createFromParcel(Parcel parcel) {
		ThreadMessage tm = new ThreadMessage();
		tm.setReturnMethodName(parcel.readString());
		tm.setIntData(parcel.readInt());
		tm.setReloadCount(parcel.readInt());
		// Booleans are encoded as ints; only 1 is true.
		tm.setBooleanData(parcel.readInt() == 1 ? true : false);
		tm.setThread(parcel.readInt() == 1 ? true : false);
		tm.setListString(parcel.readArrayList(List.class.getClassLoader()));
		tm.setFloatData(parcel.readFloat());
		tm.setDoubleData(parcel.readDouble());
		// The id is mapped back through OperateCode; an id that matches no constant leaves the
		// operate code null.
		tm.setOperateCode(OperateCode.getOperateCodeByResId(parcel.readInt()));
		tm.setErrorCode(parcel.readInt());
		tm.setHttpType(parcel.readString());
		return tm;
	}

	@Override
	public final ThreadMessage[] newArray(int size) {
		return new ThreadMessage[size];
	}
}
