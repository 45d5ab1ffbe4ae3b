/*
 * Downloads one URL into a local file on whatever thread runs this task, and reports to an
 * optional DownloadListener. The response is copied in 1024-byte blocks into a recreated file,
 * with the running byte total sent every fifth block. When copying ends, onCompleted receives the
 * local path. Failures reach onErroe as negative codes: -2 for no stream, -3 for unknown length,
 * -4 for a malformed URL, -5 for file not found and -6 for other I/O errors.
 */
package com.music.channel.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

final class FileDownloadTask implements Runnable {
	final String url;
	final DisplayUtils.DownloadListener listener;
	final String localPath;
	
	FileDownloadTask(String url, DisplayUtils.DownloadListener listener, String localPath) {
		this.url = url;
		this.listener = listener;
		this.localPath = localPath;
	}
	
	@Override
	public void run() {
    	try {
    		URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			conn.connect();
			InputStream istr = conn.getInputStream();
			
			if (istr == null && listener != null) {
				// Can't get the file's data!
				listener.onErroe(-2, "Can't get the file's data!");
				return;
			}
			
			// A zero or negative content length ends the download before the file is touched. Both
			// checks are skipped when there is no listener.
			if (conn.getContentLength() <= 0 && listener != null) {
				// Can't get the file's size!
				istr.close();
				listener.onErroe(-3, "Can't get the file's size!");
				return;
			}
			
			
			File outputFile = new File(localPath);
	    	// Deleting first means an existing file is replaced rather than appended to.
	    	if (outputFile.exists()) {
	    		outputFile.delete();
	    	}
	    	
	    	try {
	    		outputFile.createNewFile();
	    	} catch (IOException ex) {
	    		istr.close();
	    		ex.printStackTrace();
	    	}
	    	
			FileOutputStream out = new FileOutputStream(outputFile);
			try {
			
			byte[] buf = new byte[1024];
            int len;
            int index = 1;
            long realsize = 0;
            
            do
            {
                // read returns -1 at end of stream, and Math.max below keeps that value from
                // lowering the total.
                len = istr.read(buf, 0, 1024);
                if (len > 0) {
                    out.write(buf, 0, len);
                }
                
                if (listener != null) {
                	realsize += Math.max(len, 0);
                	// For example, with full blocks onProgress fires after blocks 5, 10 and 15,
                	// reporting 5120, 10240 and 15360 bytes.
                	if (index % 5 == 0) {
	                	// report progress every fifth block
	                	listener.onProgress(realsize);
	                }
                	++index;
                } 
            } while (len > 0);
            
            out.flush();
			} finally {
				// The nested finally closes the input stream even if closing the output throws.
				try {
					out.close();
				} finally {
					istr.close();
				}
			}
            
            if (listener != null) {
            	listener.onCompleted(localPath);
            }
            
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			if (listener != null) {
				listener.onErroe(-4, "MalformedURLException");
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			if (listener != null) {
				listener.onErroe(-5, "FileNotFoundException");
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			if (listener != null) {
				listener.onErroe(-6, "IOException");
			}
		}
	}
}
