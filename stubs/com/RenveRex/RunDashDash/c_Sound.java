// Stand-in for Monkey's mojo.audio Sound: a loaded effect, known by its path.
package com.RenveRex.RunDashDash;

class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
