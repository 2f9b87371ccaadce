/*
 * Reports the directory and current file name of a logger that writes files.
 */
package com.torderix.sdk.cashier.log.base;

public interface LogFileSource {

	public String getDirPath();
	
	public String getFileName();
}
