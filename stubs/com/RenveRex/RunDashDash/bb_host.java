// Stand-in for Monkey's desktop host (the target's game loop and window): a Swing window that
// starts the app, runs its updates at the app's update rate, shows each rendered frame and feeds
// the window's keys and mouse to bb_input.
package com.RenveRex.RunDashDash;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class bb_host{
	static JPanel g_panel;
	static Timer g_timer;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(bb_host::g_Start);
	}
	// Runs one of the app's hooks; error() ends the program.
	static void g_Call(Runnable t_hook){
		try{
			t_hook.run();
		}catch(bb_std_lang.c_Error e){
			System.exit(0);
		}
	}
	static void g_Start(){
		JFrame t_frame=new JFrame("Run Dash Dash");
		g_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				super.paintComponent(t_g);
				if(bb_graphics.g_screen!=null){
					t_g.drawImage(bb_graphics.g_screen,0,0,null);
				}
			}
		};
		g_panel.setPreferredSize(new Dimension(640,480));
		g_panel.setFocusable(true);
		g_panel.setFocusTraversalKeysEnabled(false);
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		t_frame.add(g_panel);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		g_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_e){
				bb_app.g_deviceWidth=g_panel.getWidth();
				bb_app.g_deviceHeight=g_panel.getHeight();
			}
		});
		g_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input.g_SetKey(g_KeyCode(t_e.getKeyCode()),1);
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input.g_SetKey(g_KeyCode(t_e.getKeyCode()),0);
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				bb_input.g_TypeChar(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				g_Mouse(t_e);
				// Only the left button reaches bb_input, as key 1, so MouseDown(1) and
				// MouseDown(2) stay 0 here, unlike mojo, which also reports the right and middle
				// buttons.
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_SetKey(1,1);
				}
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				g_Mouse(t_e);
				if(t_e.getButton()==MouseEvent.BUTTON1){
					bb_input.g_SetKey(1,0);
				}
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				g_Mouse(t_e);
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				g_Mouse(t_e);
			}
		};
		g_panel.addMouseListener(t_mouse);
		g_panel.addMouseMotionListener(t_mouse);
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowIconified(WindowEvent t_e){
				g_Call(bb_app.g_app::p_OnSuspend);
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_Call(bb_app.g_app::p_OnResume);
			}
		});
		t_frame.setVisible(true);
		g_panel.requestFocusInWindow();
		bb_app.g_deviceWidth=g_panel.getWidth();
		bb_app.g_deviceHeight=g_panel.getHeight();
		bb_.bbMain();
		g_Call(bb_app.g_app::p_OnCreate);
		g_timer=new Timer(1000/Math.max(1,bb_app.g_updateRate),t_e->g_Tick());
		g_timer.start();
	}
	static void g_Mouse(MouseEvent t_e){
		bb_input.g_mouseX=t_e.getX();
		bb_input.g_mouseY=t_e.getY();
	}
	// Java's key codes are Monkey's but for Enter and Delete.
	static int g_KeyCode(int t_code){
		if(t_code==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_code;
	}
	static void g_Tick(){
		g_Call(bb_app.g_app::p_OnUpdate);
		bb_input.g_ResetHits();
		g_Call(bb_app.g_app::p_OnRender);
		g_panel.repaint();
		g_timer.setDelay(1000/Math.max(1,bb_app.g_updateRate));
	}
}
