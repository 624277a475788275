package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	float m_J_RetinaD=.0f;
	int[] m_imgd=new int[300];
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int m_r=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_ScreenshotMode=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_g=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	float[] m_plr=new float[512];
	int m_Score=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	int m_LevW=0;
	int m_LevH=0;
	float[] m_grid=new float[5000000];
	int m_EndofGame=0;
	int m_mplay=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	float[] m_obj=new float[5100];
	int m_b=0;
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=.0f;
	float m_PauseRotB=.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_Ending=0;
	// Draws the image and returns 1 if any active touch lies inside its scaled bounds
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// Each image takes three ints in m_imgd, with width at t_fi*3 and height at t_fi*3+1,
			// and the hit box is centred on (t_fx,t_fy). For example, width 64 with retina 1 and
			// scale 2 accepts x strictly between t_fx-64 and t_fx+64.
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	// Queues a line entry (15 floats) in the sprite buffer using the current draw state
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		// The bound is 37500 minus one 15-float entry, so a full entry always fits; once the
		// buffer is full, further lines are dropped without notice.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the pause overlay and handles its input for one frame. m_PausedIn is the slide offset:
	 * it grows by 24 per frame up to half the screen height, and when sliding out it drops until
	 * it passes -32, which clears m_Paused.
	 */
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// Overlay alpha follows the slide offset. With a 480 screen height and m_PausedIn at 240,
		// the alpha is 240/384 = 0.625.
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_fx=bb_.g_jscrw/2.0f+96.0f;
		float t_fy=bb_.g_jscrh/2.0f;
		float t_fd=bb_.g_jscrh*.45f;
		// The orbit radius is the smaller of 0.45 of the height and 0.45 of the width minus 96, so
		// the orbit stays on screen.
		if((bb_.g_jscrw-96.0f)*.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f)%360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
		t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		// Keeping the wave between 0 and t_fd stops the outer radius (t_fd-m_PauseWave) from going
		// negative.
		if(m_PauseWave>t_fd){
			m_PauseWave=t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
		// The newest point goes into the last pair (202,203), and the loop below moves every pair
		// down one slot, so the oldest of the 102 points drops off.
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		// Trail of line segments, each shifted one step toward the newest point
		for(m_n=0;m_n<=100;m_n=m_n+1){
			m_r=(int)((float)(m_n)+(float)Math.sin((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)((float)(m_n)+(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)((float)(m_n)-(float)Math.cos((m_PauseRotC+(float)(m_n*2))*bb_std_lang.D2R)*(float)(m_n));
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-.5f,m_PauseBit[m_n*2+1]-.5f,m_PauseBit[m_n*2+2]-.5f,m_PauseBit[m_n*2+3]-.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Keys move the overscan in steps of 16, then the value is held between 1 and 96
			// before it is copied to g_overscan.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		float t_py=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		// t_py is zero once the panel is fully in, so the buttons slide in with m_PausedIn and
		// settle at x=64.
		m_x=(int)(64.0f-t_py);
		m_y=196;
		// Setting m_mdis or m_kdis after an action makes later checks in the same frame skip, so
		// one press triggers only one action.
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,.8f,.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(99,1.2f,.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=96;
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			// Quitting sets the offset to -64 at once instead of sliding out, and marks the game
			// as ended with reason -1.
			m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,.5f,.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,.5f,.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,.8f,.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=296;
		if(m_OptionsOn==0){
			m_CogSpin+=.2f;
		}
		p_SetRot(0.0f-m_CogSpin*.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,.8f,.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so key 13 pauses only on Ouya, while key 99 pauses on any
		// platform.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(m_KeyPadMouse!=2){
				// Unless m_KeyPadMouse is 2, the pause button is drawn at low alpha; alpha is
				// restored to 1 afterwards.
				p_Alpha(.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn=t_fn+1){
			m_obj[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn=t_fn+1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		// This seed value swaps in the millisecond clock as the seed.
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// Discard the first few values after seeding
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			int t_ff=(int)(bb_random.g_Rnd2(0.0f,10.0f));
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		p_SeedRnd(bb_app.g_Millisecs());
		// Counts outside 1..499 keep the previous count. The loop is inclusive, so it sets up
		// m_MostStars+1 stars; at 499, the highest index is 4996, which is within 5100.
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(.2f,.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-.5f,.5f);
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			// Only the first of each particle's 10 floats is cleared.
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn=t_fn+1){
			m_plr[t_fn]=0.0f;
		}
		return 0;
	}
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		return 0;
	}
	public final int p_LoadGame(){
		m_GameMode=10;
		m_mplay=0;
		// The flush comes first so that the player values set below are not wiped.
		p_FlushGame();
		// The level is measured in 16-pixel cells. A 480-wide screen gives 30 columns, and the
		// player starts in column 15 on the bottom row.
		m_LevW=(int)(bb_.g_jscrw/16.0f);
		m_LevH=(int)(bb_.g_jscrh/16.0f);
		m_plr[1]=(float)Math.floor((float)(m_LevW/2));
		m_plr[2]=(float)(m_LevH-1);
		m_plr[20]=1.0f;
		m_plr[22]=0.0f;
		m_plr[25]=0.0f;
		m_plr[99]=2.0f;
		m_plr[98]=0.0f;
		// plr[21] is 0.4 by default, 0.65 for game type 2 and 0.9 for type 3.
		m_plr[21]=.4f;
		if(m_GameType==2){
			m_plr[21]=.65f;
		}
		if(m_GameType==3){
			m_plr[21]=.9f;
		}
		p_NewLay();
		return 0;
	}
}
