// Stand-in for Monkey's mojo.app App class: the base of the running app, whose hooks the host calls.
package com.RenveRex.RunDashDash;

class c_App{
	public final c_App m_App_new(){
		bb_app.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
