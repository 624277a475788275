// Stand-in for Monkey's brl.asyncevent module: finished background requests wait here until the
// game's update hands each to its listener.
package com.RenveRex.RunDashDash;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static final ConcurrentLinkedQueue<c_HttpRequest> g_finished=new ConcurrentLinkedQueue<c_HttpRequest>();
	public static void g_UpdateAsyncEvents(){
		c_HttpRequest t_req;
		while((t_req=g_finished.poll())!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
		}
	}
}
