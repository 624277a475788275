package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int[] m_High = new int[150];
	int m_J_MusicPlaying = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_y = 0;
	int m_x = 0;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_u = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	int m_wr = 0;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	float m_ControlY2 = 0.0f;
	float m_ControlX2 = 0.0f;
	int m_LevW = 0;
	int m_LevH = 0;
	/**
	 * Each grid cell is ten floats at (y*100+x)*10, so a row holds 100 cells and LevW must stay
	 * below 100. Field 0 is the cell type (0 empty, 1 wall, 2 floor), field 1 is how far it has
	 * been pushed, and field 2 is a vertical offset.
	 */
	float[] m_grid = new float[5000000];
	int m_h = 0;
	int m_mplay = 0;
	String m_LastTune = "";
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
	public final int p_GC_PostScore(int t_fn,int t_fs) {
		return 0;
	}
	public final int p_GC_Badges() {
		return 0;
	}
	// Inserts the score into the top ten of the current game type and pushes it onto the recent-scores list
	public final int p_LoadMenu() {
		// Each game type owns ten top-score slots, so type 2 uses 10..19. GameType must be at
		// least 1, or the index goes negative.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// The comparison is strict, so a tied score goes below the existing entry. m_u ends up
			// as the first slot beaten.
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n=m_n+1;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		// This posts the type's best score, not necessarily this run's score.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// The recent-scores list sits 30 slots past the type's top ten, so type 2 uses 40..49. It
		// always shifts, whether or not the score made the top ten.
		m_g+=30;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n=m_n-1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit() {
		p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
		p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
		p_Rect(32.0f,32.0f,(float)(bb_.g_jscrw)-64.0f,(float)(bb_.g_jscrh)-64.0f);
		p_SetCol(255.0f,0.0f,0.0f,0.4f);
		p_Oval((float)(bb_.g_jscrw)-48.0f,(float)(bb_.g_jscrh)-16.0f,3.0f,3.0f);
		p_Oval((float)(bb_.g_jscrw)-48.0f,(float)(bb_.g_jscrh)-16.0f,2.0f,2.0f);
		p_Oval((float)(bb_.g_jscrw)-49.0f,(float)(bb_.g_jscrh)-17.0f,1.0f,1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=64;
		m_y=(int)((float)(bb_.g_jscrh)*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Unexpected Quit",0.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"The player is trying to quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"without using the lovely",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"quit button on the Menu.",0.0f,1.0f,0);
		m_y+=28;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"What should I do?",0.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"Hit \u00acK to Quit",0.0f,1.0f,0);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to Ignore",0.0f,1.0f,0);
		m_y+=20;
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn) {
		p_DoBG(0,0,0,-123.0f);
		// The ring radius uses the smaller screen side, so the rings fit in either orientation.
		m_u=(int)((float)bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)((float)bb_.g_jscrh);
		}
		m_wr+=3;
		if(t_fn==1){
			m_n=0;
			// Eleven dots spaced 4 degrees apart, with alpha rising to 1, make a fading trail
			// behind the brightest dot.
			while(m_n<=10){
				p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
				p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.45f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.45f,16.0f,16.0f);
				m_n=m_n+1;
			}
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717);
		p_DrawImg(93,(float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)*0.48f,0.0f);
		p_ResetDraw();
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.4f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.4f,12.0f,12.0f);
				m_n=m_n+1;
			}
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval((float)(bb_.g_jscrw)*0.5f+(float)Math.sin((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.35f,(float)(bb_.g_jscrh)*0.5f-(float)Math.cos((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.35f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Text((float)(bb_.g_jscrw)*0.5f,(float)(bb_.g_jscrh)-32.0f,"Loading...",1.0f,1.0f,0);
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	public final int p_AnalogueControl() {
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		// A touch becomes a virtual stick. The first frame only records the centre, with m_mcx=-1
		// marking "no centre yet", so that frame gives zero deflection.
		if(m_mdAll>0){
			if(m_mcx>-1){
				// 72 pixels of drag is full deflection, and anything under 0.1 on both axes is
				// treated as zero.
				m_ControlX=((float)(m_mx)-(float)(m_mcx))/72.0f;
				m_ControlY=((float)(m_my)-(float)(m_mcy))/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// When the finger is more than 64 px away, the centre creeps 4 px per frame toward
				// it.
				if(m_mx<m_mcx-64){
					m_mcx-=4;
				}
				if(m_mx>m_mcx+64){
					m_mcx+=4;
				}
				if(m_my<m_mcy-64){
					m_mcy-=4;
				}
				if(m_my>m_mcy+64){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		// A gamepad stick past 0.2 overrides touch input.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys ramp by 0.15 per frame and decay by 0.2 when released. Seven frames held gives
		// 1.05, which the clamp below trims to 1.
		if(p_PlayKey(0,0,0)!=0){
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(3,0,0)!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval((float)(bb_.g_jscrw)-64.0f,(float)(bb_.g_jscrh)-64.0f,12.0f,12.0f);
			p_Oval((float)(bb_.g_jscrw)-64.0f+m_ControlX*52.0f,(float)(bb_.g_jscrh)-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		p_ResetDraw();
		return 0;
	}
	public final int p_Rand(float t_fa,float t_fb) {
		// Adding 0.99 before flooring lets t_fb itself come out, so p_Rand(3,5) gives 3, 4 or 5.
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	public final int p_NewLay() {
		int t_offy=0;
		int t_gap=0;
		m_plr[98]=m_plr[98]+1.0f;
		m_plr[97]=160.0f;
		m_LevW=(int)((float)(bb_.g_jscrw)/16.0f);
		m_LevH=(int)((float)(bb_.g_jscrh)/16.0f);
		m_plr[37]=0.0f;
		// Timers tighten with each layout. At layout 3 they are 180 and 45, with floors of 100 and
		// 30.
		m_plr[45]=240.0f-m_plr[98]*20.0f;
		if(m_plr[45]<100.0f){
			m_plr[45]=100.0f;
		}
		m_plr[46]=60.0f-m_plr[98]*5.0f;
		if(m_plr[46]<30.0f){
			m_plr[46]=30.0f;
		}
		t_offy=(int)((float)(bb_random.g_Rnd2(3.0f,6.0f)));
		t_gap=(int)((float)(bb_random.g_Rnd2(5.0f,6.0f)));
		m_y=0;
		while(m_y<=m_LevH){
			m_x=0;
			while(m_x<=m_LevW){
				m_s=0;
				if(m_x==0 || m_x==m_LevW || m_y==m_LevH){
					m_s=1;
				}
				m_grid[(m_y*100+m_x)*10+2]=-((float)(bb_.g_jscrh));
				m_grid[(m_y*100+m_x)*10+4]=bb_random.g_Rnd2(16.0f,32.0f);
				if(m_y==m_LevH-2 && m_plr[25]<2.0f){
					m_s=2;
				}
				// This border check repeats after the floor row so that edges stay walls, and it
				// resets their offset to zero.
				if(m_x==0 || m_x==m_LevW || m_y==m_LevH){
					m_s=1;
					m_grid[(m_y*100+m_x)*10+2]=0.0f;
				}
				m_grid[(m_y*100+m_x)*10]=(float)(m_s);
				m_grid[(m_y*100+m_x)*10+1]=0.0f;
				m_x=m_x+1;
			}
			m_y=m_y+1;
		}
		m_y=0;
		while(m_y<=m_LevH){
			// Platform rows start at t_offy and then repeat every t_gap rows.
			if((m_y+t_offy)%t_gap==0 && m_y>=t_offy){
				m_h=0;
				m_t=(int)((float)(bb_random.g_Rnd2(0.0f,3.0f)));
				m_x=2;
				while(m_x<=m_LevW-2){
					m_s=2;
					// m_h counts down the length of the current hole, and m_t is the cooldown
					// before another hole can start.
					m_h-=1;
					if(m_h<0){
						m_t-=1;
					}
					if(bb_random.g_Rnd2(0.0f,5.0f)<1.0f && m_h<1 && m_t<1){
						m_h=(int)((float)(bb_random.g_Rnd2(2.0f,5.0f)));
						m_t=(int)((float)(bb_random.g_Rnd2(2.0f,4.0f)));
					}
					if(m_h>0){
						m_s=0;
					}
					// Columns 4 to 6 and the matching columns near the right edge always stay
					// floor.
					if(m_x>3 && m_x<7){
						m_s=2;
					}
					if(m_x>m_LevW-7 && m_x<m_LevW-3){
						m_s=2;
					}
					if(m_y==m_LevH-2 && m_plr[25]<2.0f){
						m_s=2;
					}
					if(m_x==0 || m_x==m_LevW || m_y==m_LevH){
						m_s=1;
					}
					m_grid[(m_y*100+m_x)*10]=(float)(m_s);
					m_x=m_x+1;
				}
			}
			m_y=m_y+1;
		}
		m_plr[25]=m_plr[25]+1.0f;
		m_plr[50]=50.0f;
		return 0;
	}
	public final int p_isWall(int t_fx,int t_fy) {
		int t_fn=0;
		if(t_fx<0 || t_fy<0 || t_fx>m_LevW || t_fy>m_LevH){
			t_fn=0;
		}else{
			// The edge columns count as walls whatever the cell holds. Cells off the grid are
			// never walls.
			if(t_fx==0 || t_fx==m_LevW){
				t_fn=1;
			}else{
				t_fn=0;
				if((int)(m_grid[(t_fy*100+t_fx)*10])==1){
					t_fn=1;
				}
			}
		}
		return t_fn;
	}
	public final int p_isSolid(int t_fx,int t_fy) {
		int t_fn=0;
		if(t_fx<0 || t_fy<0 || t_fx>m_LevW || t_fy>m_LevH){
			t_fn=0;
		}else{
			t_fn=0;
			int t_fn2=(int)(m_grid[(t_fy*100+t_fx)*10]);
			if(t_fn2==1 || t_fn2==2){
				t_fn=1;
			}
		}
		return t_fn;
	}
	public final int p_PlayTune(String t_fname,int t_floop) {
		if(bb_.g_HasMusicStream!=0){
			// "-1" replays the last tune, and an empty name does nothing.
			if(t_fname.compareTo("-1")==0 && m_LastTune.compareTo("")!=0){
				t_fname=m_LastTune;
			}
			if(t_fname.compareTo("")!=0){
				m_LastTune=t_fname;
				t_fname="sfx/"+t_fname;
				t_fname=t_fname+".ogg";
				if(m_J_MusicPlaying!=0){
					bb_audio.g_StopMusic();
					m_J_MusicPlaying=0;
				}
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
					// Volume settings 0 to 3 map to 1.0, 0.7, 0.4 and 0.0. Any other value leaves
					// the volume unchanged.
					if(m_Set[7]==0){
						bb_audio.g_SetMusicVolume(1.0f);
					}
					if(m_Set[7]==1){
						bb_audio.g_SetMusicVolume(0.7f);
					}
					if(m_Set[7]==2){
						bb_audio.g_SetMusicVolume(0.4f);
					}
					if(m_Set[7]==3){
						bb_audio.g_SetMusicVolume(0.0f);
					}
				}
			}
		}
		return 0;
	}
	public final int p_FreeParticle() {
		int t_fc=-1;
		// The loop scans slots 0 to m_MostParticles inclusive (251 slots) and returns the highest
		// free slot's base index, or -1 if all are used.
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife) {
		int t_ff=0;
		t_ff=p_FreeParticle();
		// When no slot is free, the particle is silently dropped.
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_fType);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			m_Part[t_ff+3]=t_fgx;
			m_Part[t_ff+4]=t_fgy;
			m_Part[t_ff+5]=(float)(p_Rand(0.0f,360.0f));
			m_Part[t_ff+6]=bb_random.g_Rnd2(-7.0f,7.0f);
			m_Part[t_ff+7]=(float)(t_flife+1);
			m_Part[t_ff+8]=(float)(t_fparam2);
			m_Part[t_ff+9]=(float)(t_fparam);
		}
		return 0;
	}
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy) {
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	public final int p_PushFloor(int t_fx,int t_fy) {
		int t_fn=0;
		int t_fn2=0;
		if(t_fx<0 || t_fy<0 || t_fx>m_LevW || t_fy>m_LevH){
			t_fn=0;
		}else{
			t_fn=0;
			t_fn2=(int)(m_grid[(t_fy*100+t_fx)*10]);
			// Only a cell's first push scores. Each push is worth the running count of cells
			// pushed this layout, so pushes score 1, 2, 3 and so on, and ten cells give 55 points.
			if(m_grid[(t_fy*100+t_fx)*10+1]==0.0f && t_fy<m_LevH){
				m_plr[37]=m_plr[37]+1.0f;
				if(m_mplay==0){
					m_mplay=1;
					p_PlayTune("Agile",0);
				}
				m_t=(int)(m_plr[37]);
				m_plr[50]=m_plr[50]-1.0f;
				// m_plr[50] counts down from the 50 set in p_NewLay, so this sound plays exactly
				// once, on the 50th scoring push.
				if(m_plr[50]==0.0f){
					p_PlaySFX(9,1.0f,1.0f,0.0f);
				}
				p_Gimme(m_t,(float)(t_fx)*16.0f,(float)(t_fy)*16.0f);
				p_PlaySFX(p_Rand(3.0f,5.0f),bb_random.g_Rnd2(0.8f,1.3f),1.0f,0.0f);
			}
			// The push amount grows by m_plr[20]*4 on every call, including for walls and the
			// bottom row, which never score.
			m_grid[(t_fy*100+t_fx)*10+1]=m_grid[(t_fy*100+t_fx)*10+1]+m_plr[20]*4.0f;
			if(t_fn2==1 || t_fn2==2){
				t_fn=1;
			}
		}
		return t_fn;
	}
	public final int p_StopTune() {
		bb_audio.g_StopMusic();
		m_J_MusicPlaying=0;
		return 0;
	}
}
