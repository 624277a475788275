// Stand-in for Monkey's monkey.stack StringStack: the pushes and join the game calls.
package com.RenveRex.RunDashDash;

import java.util.ArrayList;

class c_StringStack{
	ArrayList<String> m_items=new ArrayList<String>();
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final void p_Push7(String t_s){
		m_items.add(t_s);
	}
	public final String p_Join(String t_sep){
		return String.join(t_sep,m_items);
	}
}
