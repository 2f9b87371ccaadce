/*
 * Holds one received sound message with its text fields, receive time and read and collected
 * flags, and lets Android pass it between components by flattening it into a Parcel. writeToParcel
 * and the protected Parcel constructor must stay in lockstep, because both walk the fields in the
 * same fixed order. The static CREATOR calls that constructor when the platform rebuilds an
 * instance.
 */
package com.torderix.metro.oifi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SoundInfo implements Parcelable {
	/**
	 * Android reads this static field by name when rebuilding a SoundInfo from a Parcel.
	 * createFromParcel hands off to the Parcel constructor, and newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Creator<SoundInfo> CREATOR = new Creator<SoundInfo>() {
		@Override
		public SoundInfo createFromParcel(Parcel in) {
			return new SoundInfo(in);
		}

		@Override
		public SoundInfo[] newArray(int size) {
			return new SoundInfo[size];
		}
	};
	private String address; // 地址
	private String type; //类型
	private String cat; //类别
	private String title; //标题
	private String content; //内容
	private String sci; //内容来源码
	private long receiveTime; //接收消息时间
	/**
	 * Kept as an int flag that starts at 0 and crosses the parcel unchanged.
	 */
	private int isRead = 0; //是否已读
	private String skey; // 音波码sKey值
	/**
	 * isCollected() treats only the value 1 as collected, and setCollected stores 1 or 0.
	 */
	private int isCollected = 0; //是否已收藏


	public SoundInfo() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, with address sixth after sci
	 * rather than first as declared. Reordering either side shifts every later value into the
	 * wrong field.
	 */
	protected SoundInfo(Parcel in) {
		type = in.readString();
		cat = in.readString();
		title = in.readString();
		content = in.readString();
		sci = in.readString();
		address = in.readString();
		receiveTime = in.readLong();
		isRead = in.readInt();
		isCollected = in.readInt();
		skey = in.readString();
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}


	public String getSci() {
		return sci;
	}

	public void setSci(String sci) {
		this.sci = sci;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getIsRead() {
		return isRead;
	}


	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public String getSkey() {
		return skey;
	}

	public void setSkey(String skey) {
		this.skey = skey;
	}

	/**
	 * Any int other than 1 that arrives through a Parcel reads as false here.
	 */
	public boolean isCollected() {
		return isCollected == 1;
	}

	public void setCollected(boolean collected) {
		isCollected = (collected ? 1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(cat);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(sci);
		dest.writeString(address);
		dest.writeLong(receiveTime);
		dest.writeInt(isRead);
		dest.writeInt(isCollected);
		dest.writeString(skey);
	}

}
