// Stand-in for Monkey's brl.httprequest HttpRequest: a real request through java.net on a
// background thread (the JDK's http.proxyHost/http.proxyPort settings apply); bb_asyncevent hands
// the finished request to its listener on the game thread.
package com.RenveRex.RunDashDash;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	volatile int m_status=-1;
	volatile String m_text="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final void p_Send(){
		Thread t_thread=new Thread(this::p_Run,"HttpRequest");
		t_thread.setDaemon(true);
		t_thread.start();
	}
	final void p_Run(){
		try{
			HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
			t_con.setRequestMethod(m_method);
			t_con.setConnectTimeout(5000);
			t_con.setReadTimeout(5000);
			int t_status=t_con.getResponseCode();
			InputStream t_in=t_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
			String t_text="";
			if(t_in!=null){
				try(InputStream t_body=t_in){
					t_text=new String(t_body.readAllBytes(),StandardCharsets.UTF_8);
				}
			}
			m_text=t_text;
			m_status=t_status;
		}catch(IOException|RuntimeException e){
			m_status=-1;
			m_text="";
		}
		bb_asyncevent.g_finished.add(this);
	}
	public final int p_Status(){
		return m_status;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
