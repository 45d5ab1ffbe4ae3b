/*
 * Holds fixed thread-count and port settings for the HTTP server, plus a MIME type table that init
 * builds from a stream.
 */
package com.music.channel.httpserver;

import java.io.InputStream;

public class HttpServerConfig 
{

    static public final int START_THREAD_NUM = 10;//记录进入服务时开启的线程数目
    static public final int MAX_THREAD_COUNT = 30;//设定工作线程的个数.
    static public final int MAX_IDLE_THREAD_NUM = 10;//记录最大空闲线程个数
    static public final int MIN_IDLE_THREAD_NUM = 5;//记录最小空闲线程个数
    static public final int DEFAULT_HTTP_PORT = 9905;//设定Server的端口

    public static MimeTypeTable mMimeType = null;
    

    /**
     * A null stream leaves mMimeType as it was, so the table stays null until a stream is passed.
     */
    public static void init(InputStream is){
    	if(is != null){
    		mMimeType = new MimeTypeTable(is);
    	}
    }
	
   
}
