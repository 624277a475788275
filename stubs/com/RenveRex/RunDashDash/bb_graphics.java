// Stand-in for Monkey's mojo.graphics module: draws with Java2D into the screen's back buffer,
// which the host shows in its window.
package com.RenveRex.RunDashDash;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	// The back buffer, the size of the device, made anew when the device size changes.
	static BufferedImage g_screen;
	static Graphics2D g_gfx;
	static int g_r=255;
	static int g_g=255;
	static int g_b=255;
	static float g_alpha=1.0f;
	static Graphics2D g_Canvas(){
		int t_w=Math.max(1,bb_app.g_DeviceWidth());
		int t_h=Math.max(1,bb_app.g_DeviceHeight());
		if(g_screen==null || g_screen.getWidth()!=t_w || g_screen.getHeight()!=t_h){
			g_screen=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_RGB);
			g_gfx=g_screen.createGraphics();
		}
		g_gfx.setColor(new Color(g_r,g_g,g_b));
		g_gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,g_alpha))));
		return g_gfx;
	}
	static int g_Channel(float t_v){
		return Math.max(0,Math.min(255,(int)t_v));
	}
	public static void g_SetColor(float t_r,float t_g,float t_b){
		g_r=g_Channel(t_r);
		g_g=g_Channel(t_g);
		g_b=g_Channel(t_b);
	}
	public static void g_SetAlpha(float t_a){
		g_alpha=t_a;
	}
	public static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Canvas().fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
	}
	// Centred on x,y with radii xr and yr.
	public static void g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Canvas().fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
	}
	public static void g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Canvas().draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
	}
	// A filled polygon of x,y pairs.
	public static void g_DrawPoly(float[] t_xy){
		Path2D.Float t_path=new Path2D.Float();
		t_path.moveTo(t_xy[0],t_xy[1]);
		for(int t_i=2;t_i+1<t_xy.length;t_i+=2){
			t_path.lineTo(t_xy[t_i],t_xy[t_i+1]);
		}
		t_path.closePath();
		g_Canvas().fill(t_path);
	}
	// Rotation is in degrees counter-clockwise; the frame is tinted by the colour and drawn with
	// the alpha, centred on x,y when the image was loaded with flag 1.
	public static void g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		if(t_frame<0 || t_frame>=t_img.m_frames.length){
			return;
		}
		BufferedImage t_src=t_img.m_frames[t_frame];
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-t_rot*bb_std_lang.D2R);
		t_at.scale(t_sx,t_sy);
		if((t_img.m_flags&1)!=0){
			t_at.translate(-t_src.getWidth()/2.0,-t_src.getHeight()/2.0);
		}
		g_Canvas().drawImage(g_Tinted(t_src),t_at,null);
	}
	static BufferedImage g_Tinted(BufferedImage t_src){
		if(g_r==255 && g_g==255 && g_b==255){
			return t_src;
		}
		int t_w=t_src.getWidth();
		int t_h=t_src.getHeight();
		int[] t_px=t_src.getRGB(0,0,t_w,t_h,null,0,t_w);
		for(int t_i=0;t_i<t_px.length;t_i++){
			int t_p=t_px[t_i];
			t_px[t_i]=(t_p&0xff000000)|(((t_p>>16)&255)*g_r/255<<16)|(((t_p>>8)&255)*g_g/255<<8)|((t_p&255)*g_b/255);
		}
		BufferedImage t_out=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
		t_out.setRGB(0,0,t_w,t_h,t_px,0,t_w);
		return t_out;
	}
	// Reads data/<path> from the classpath and cuts it into frames of frameW x frameH, left to
	// right, wrapping to the next row; null when the file is missing.
	public static c_Image g_LoadImage2(String t_path,int t_fw,int t_fh,int t_frames,int t_flags){
		BufferedImage t_strip;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_strip=ImageIO.read(t_in);
		}catch(IOException e){
			return null;
		}
		if(t_strip==null){
			return null;
		}
		int t_cols=Math.max(1,t_strip.getWidth()/t_fw);
		BufferedImage[] t_cells=new BufferedImage[t_frames];
		for(int t_f=0;t_f<t_frames;t_f++){
			int t_cx=t_f%t_cols*t_fw;
			int t_cy=t_f/t_cols*t_fh;
			if(t_cx+t_fw>t_strip.getWidth() || t_cy+t_fh>t_strip.getHeight()){
				return null;
			}
			t_cells[t_f]=t_strip.getSubimage(t_cx,t_cy,t_fw,t_fh);
		}
		return new c_Image(t_cells,t_flags);
	}
	public static c_Image g_CreateImage(int t_w,int t_h,int t_frames,int t_flags){
		BufferedImage[] t_cells=new BufferedImage[t_frames];
		for(int t_f=0;t_f<t_frames;t_f++){
			t_cells[t_f]=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
		}
		return new c_Image(t_cells,t_flags);
	}
}
