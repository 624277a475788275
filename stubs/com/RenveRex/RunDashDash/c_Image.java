// Stand-in for Monkey's mojo.graphics Image: the frames of a loaded strip, and its handle flag.
package com.RenveRex.RunDashDash;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage[] m_frames;
	int m_flags;
	c_Image(BufferedImage[] t_frames,int t_flags){
		m_frames=t_frames;
		m_flags=t_flags;
	}
}
