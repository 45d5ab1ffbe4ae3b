/*
 * Single shared object that wires up, runs and stops the HTTP server and announces it through
 * mDNS. init must run first: it stores the context and builds the thread pool, the pool's manager
 * and the listener on the default port. startServer then starts both threads and launches a
 * background registration thread. That thread writes jmDNS, serviceInfo and registrationListener
 * back into this object's fields. stopDiscovery reads those fields to withdraw the announcement
 * before stopServer stops the listener and manager threads.
 */
package com.music.channel.httpserver;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class HttpServerManager {

	/**
	 * Set by init; the registration thread and stopDiscovery use it to reach the NSD system
	 * service.
	 */
	Context context = null;
	private HttpServerThreadPool threadPool = null;
    //线程池管理对象
    private HttpServerThreadManager threadManager = null;
    //HTTP Socket 侦听，耗时的监听操作启动了一个新的线程来处理.
    private HttpListenerThread listenerThread = null;
	
  //mDNS
	JmDNS jmDNS = null;
	/**
	 * Filled in by MdnsRegistrationThread on its own thread, so it is null until that thread
	 * reaches registration.
	 */
	ServiceInfo  serviceInfo = null;
	
	NsdManager.RegistrationListener registrationListener = null;
	
    //单例类
    private static HttpServerManager instance = null;
    private HttpServerManager(){
    	
    }
    
    private void startDiscovery(){
    	
    	try{
    		ServerSocket s = new ServerSocket(0);
	    	s.getLocalPort();
	    	s.close();
    	}catch(Exception exception){
    		Log.i("HttpServer","======================can not set port");
    	}
    	
    	Log.i("HttpServer","Version=========SDK_INT======="+Build.VERSION.SDK_INT);
    	// Registration runs on its own thread, so startServer can return before the service is
    	// published.
    	new MdnsRegistrationThread(this).start();
    	
    }
    
    private void stopDiscovery(){
    	
    	if(android.os.Build.VERSION.SDK_INT > 0){
    		
    		if(jmDNS != null){
	    		if(serviceInfo != null){
	    			jmDNS.unregisterService(serviceInfo);
	    		}
	    		// After removing the known service it drops any others this instance holds and
	    		// closes it; clearing the field lets a later registration create a fresh instance.
	    		jmDNS.unregisterAllServices();
	    		try {
	    			jmDNS.close();
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    		}
	    		jmDNS = null;
    		}
    		
    	}else{
    		if(registrationListener != null)
    		{
    			NsdManager manager = (NsdManager)context.getSystemService(Context.NSD_SERVICE);
    			manager.unregisterService(registrationListener);
    		}
    	}
    	
    }
    
    /**
     * Created lazily on first call and shared afterwards.
     */
    public static HttpServerManager getInstance(){
    	if(instance == null){
    		instance = new HttpServerManager();
    	}
    	return instance;
    }
    
    public void init(Context context){
    	this.context = context;
    	
    	// Passing null leaves the MIME table unset.
    	HttpServerConfig.init(null);
    	threadPool = new HttpServerThreadPool(context, HttpServerConfig.START_THREAD_NUM);
        threadManager = new HttpServerThreadManager(threadPool);
        //HTTP Socket 侦听
        listenerThread = new HttpListenerThread(threadPool, HttpServerConfig.DEFAULT_HTTP_PORT);
    }
    
    /**
     * Needs init first, since listenerThread and threadManager are only created there.
     */
    public void startServer(){
    	// 启动服务线程
        listenerThread.start();
        threadManager.start();
        
        startDiscovery();
        
    }
    
    public void stopServer(){
    	
    	// Withdraws the announcement first, then stops the listener and the manager thread if they
    	// exist.
    	stopDiscovery();
    	if (listenerThread != null) {
            // 停止监听服务现成
            listenerThread.stopHttpListenerThread();
        }

        if (threadManager != null) {
            // 停止服务线程管理线程
            threadManager.stopHttpServerThreadManager();
        }
    	
    }
    
    

}
