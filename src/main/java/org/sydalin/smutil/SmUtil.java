/*
 * Builds QR code content by signing an application id plus a timestamp with SM2 and returning the
 * bytes as a String. generateQrCodeContent first decrypts the given key with native SM4 and signs
 * with the result, while generateQrCodeContentCD signs with the given SM2 private key directly.
 * Both lay out appId, a 4-byte timestamp, the byte 0x15 and the signature. The static block loads
 * the native smutil library that both native methods depend on.
 */
package org.sydalin.smutil;

/**
 * 采用SM2，SM4的方式进行签名和解密。
 * 流程：1.解密秘钥
 *      2.生成二维码的时候进行签名。
 * */
public class SmUtil {
	static {
		System.loadLibrary("smutil");
	}
	/**
	 * Gates only the byte dump in showByteContent; showLog(String) prints regardless.
	 */
	private boolean isShowLog = true;

	/**
	 * 打印流程日志
	 * */
	private void showLog(String msg){
		System.out.println("SmUtil:generateQrCodeContent:"+msg);
	}
	/**
	 * 打印最终的二维码结果，字节流显示，
	 * */
	private void showByteContent(byte result[]){
		if(this.isShowLog){
			String tmp;
			StringBuilder builder = new StringBuilder();
			// Each byte is appended as its signed decimal value with no separator, so bytes {1,
			// -2} print as "1-2".
			for(byte itr:result){
				tmp = String.valueOf(itr);
				builder.append(tmp);
			}
			tmp = "byte result:"+builder.toString();
			showLog(tmp);
		}
	}
	/**
	 * 在应用程序中打开日志，默认打开。
	 * */
	public void showLog(){
		this.isShowLog = true;
	}

	/**
	 * 关闭日志
	 * */
	public void closeLog(){
		this.isShowLog = false;
	}
	// 解密
	private native byte[] sm4Dec(byte[] enckey,int len);
	// 签名
	private native byte[] sm2Sign(byte[] id,int idlen,byte[] prikey,int prikeylen);
	// 生成Qr二维码
	public String generateQrCodeContent(final byte[] encodeKey,final byte[] appId){
		// Null or empty input returns null instead of throwing.
		if(encodeKey == null || encodeKey.length == 0){
			showLog("key is null");
			return null;
		}
		if(appId == null || appId.length == 0){
			showLog("seed is null");
			System.out.println("SmUtil:generateQrCodeContent:seed is null");
			return null;
		}
		try {
			// The decrypted bytes serve as the SM2 private key for the signature below.
			byte[] dec = sm4Dec(encodeKey,encodeKey.length);
			int idlen = appId.length;
			// Seconds since the epoch; only the low 32 bits are kept below.
			long timep = System.currentTimeMillis()/1000;
			byte id[] = new byte[idlen+4];
			System.arraycopy(appId,0,id,0,appId.length-1+1);
			// The timestamp is appended big-endian: timep 258 (0x102) gives bytes 0, 0, 1, 2.
			id[idlen+0] = (byte)((timep>>24)&0xFF);
			id[idlen+1] = (byte)((timep>>16)&0xFF);
			id[idlen+2] = (byte)((timep>>8)&0xFF);
			id[idlen+3] = (byte)((timep)&0XFF);
			byte sign[] = sm2Sign(id,id.length,dec,dec.length);
			// For a 10-byte appId and a 64-byte signature the result is 10+4+1+64 = 79 bytes.
			byte result[] = new byte[id.length+sign.length+1];  // 合成最终Qr，结果：appId+时间戳+0x15+签名
			System.arraycopy(id,0,result,0,id.length);
			result[id.length] = 0x15;
			// Copies the signature after the separator; iterating backwards still keeps its byte
			// order.
			for(int itr=sign.length-1; itr>=0; itr--)
				result[id.length+1+itr] = sign[itr];
			showByteContent(result);  // 此处可看成字节流
			// ISO-8859-1 maps each byte to one char, so the String keeps every byte value.
			return new String(result,"ISO-8859-1");
		}catch (Exception e){
			// Any exception from the native calls or the encoding is logged by its message and
			// turned into a null return.
			showLog(e.getMessage());
			return null;
		}
	}
	/**
	 * Same layout as generateQrCodeContent, but the key is used as the SM2 private key as given,
	 * with no SM4 decryption step.
	 */
	public String generateQrCodeContentCD(final byte[] privateKeySM2,final byte[] appId){
		if(privateKeySM2 == null || privateKeySM2.length == 0){
			showLog("key is null");
			return null;
		}
		if(appId == null || appId.length == 0){
			showLog("seed is null");
			System.out.println("SmUtil:generateQrCodeContent:seed is null");
			return null;
		}
		try {
			int idlen = appId.length;
			long timep = System.currentTimeMillis()/1000;
			byte id[] = new byte[idlen+4];
			System.arraycopy(appId,0,id,0,appId.length-1+1);
			id[idlen+0] = (byte)((timep>>24)&0xFF);
			id[idlen+1] = (byte)((timep>>16)&0xFF);
			id[idlen+2] = (byte)((timep>>8)&0xFF);
			id[idlen+3] = (byte)((timep)&0XFF);
			byte sign[] = sm2Sign(id,id.length,privateKeySM2,privateKeySM2.length);
			byte result[] = new byte[id.length+sign.length+1];  // 合成最终Qr，结果：appId+时间戳+0x15+签名
			System.arraycopy(id,0,result,0,id.length);
			result[id.length] = 0x15;
			for(int itr=sign.length-1; itr>=0; itr--)
				result[id.length+1+itr] = sign[itr];
			showByteContent(result);  // 此处可看成字节流
			return new String(result,"ISO-8859-1");
		}catch (Exception e){
			showLog(e.getMessage());
			return null;
		}
	}
}
