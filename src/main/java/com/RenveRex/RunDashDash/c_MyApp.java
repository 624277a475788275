/*
 * Runs a game app driven by touch, keyboard and gamepad. OnCreate sets defaults and restores saved
 * state. Each OnUpdate reads input into the mouse, touch and m_but arrays, then either advances
 * the staged asset loader or dispatches on m_GameMode to the menu, score recording, quit prompt,
 * loading screen, game setup or in-game code. Drawing methods never draw directly: they append
 * 15-float entries to m_sprt using the current draw state, OnRender replays that list scaled to
 * the device, and DoBG or CLS2D empty the list, so they come first in a frame. Screens share the
 * debounce flags m_kdis and m_mdis, reused scratch fields such as m_n, m_x and m_y, and the flat
 * m_plr, m_grid, m_obj and m_Part arrays, while p_Save and p_Load persist settings, badges and
 * scores as one pipe-separated string with a checksum per block.
 */
package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords=0;
	int m_wlb=0;
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=.0f;
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset scale factor, 1, 2 or 4, chosen from the device size in Reload and Loader; m_J_RetinaD
	 * holds its reciprocal so sizes can be brought back to logical units.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	/**
	 * Image slots indexed by the numbers passed to LoadImg, LoadFont and ReserveImg; OnRender
	 * skips a queued image whose slot is still null.
	 */
	c_Image m_img[]=new c_Image[100];
	/**
	 * Three ints per image slot: width, height and frame count. LoadImg stores the
	 * Retina-multiplied size, so hit tests multiply by m_J_RetinaD to get logical size, while
	 * LoadFont stores the unscaled glyph advance and line height that p_Text reads.
	 */
	int m_imgd[]=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Badge notification slots used by ShowBadges: which badge each slot shows, and a frame
	 * counter that is 0 while the slot is idle.
	 */
	int m_BadgeGet[]=new int[15];
	int m_BadgeTick[]=new int[15];
	/**
	 * One flag per badge; p_Save packs them into eight 32-bit words and p_Load unpacks them bit by
	 * bit.
	 */
	boolean m_Badge[]=new boolean[256];
	/**
	 * Virtual buttons read by p_PlayKey beside the real keys. A value of 2 comes from a
	 * g_iCadeControls press and is held until its release letter arrives, 1 comes from the
	 * on-screen pad and is cleared at the next update, and slot 19 is rewritten from a key or
	 * joystick hit on every update.
	 */
	int m_but[]=new int[20];
	/**
	 * Saved settings. Slot 5 selects which of sound and music may play, 6 and 7 are the sound and
	 * music levels 0 to 3, 10 to 12 place and size the on-screen pad, and 14 holds the overscan.
	 */
	int m_Set[]=new int[25];
	/**
	 * Score table with ten entries per game type at (type-1)*10, holding the best scores in
	 * descending order; the same layout 30 further on holds the most recent scores, newest first.
	 */
	int m_High[]=new int[150];
	/**
	 * Audio channel numbers, filled with m_chan[n]=n in OnCreate; PlaySFX rotates through the
	 * first 24.
	 */
	int m_chan[]=new int[33];
	/**
	 * Time of the previous render and frames-per-second figures; m_fpsra is a running average that
	 * keeps nine tenths of the old value each frame.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Screen pixels per logical unit, computed in OnRender and used by OnUpdate to turn mouse and
	 * touch positions back into logical coordinates.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	/**
	 * Write position in m_sprt, always a multiple of 15: CLS2D resets it to 0 and each queued
	 * shape adds 15.
	 */
	int m_sprtup=0;
	/**
	 * Frame draw list of 2500 entries of 15 floats each: shape code or image slot, x, y, rotation
	 * or point data, sizes, frame, alpha, RGB and blend, replayed by OnRender.
	 */
	float m_sprt[]=new float[37500];
	int m_a=0;
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	int m_e=0;
	int m_WordBank[]=new int[5];
	int m_wlbyte=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in logical units, with its value from the previous update and the mouse
	 * button state; m_mdAll is also forced to 1 while any touch is down.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Ten touch slots holding a down flag and a logical position; OnUpdate writes -3717 into x and
	 * y for an empty slot.
	 */
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	/**
	 * Input debounce flags. A screen sets m_mdis or m_kdis to 1 when a touch or key acts, and
	 * OnUpdate clears them only once every touch, or every checked key, is released. A value of -1
	 * blocks taps (tested with != 0) but still lets a wheel drag continue (tested with < 1).
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Background colour targets and current values; DoBG moves each current value an eighth of the
	 * way to its target per call.
	 */
	float m_bgraim=.0f;
	float m_bggaim=.0f;
	float m_bgbaim=.0f;
	float m_bgr=.0f;
	float m_bgg=.0f;
	float m_bgb=.0f;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * Width the badge panel has slid out by; Menu adds it to the 140-unit side bar.
	 */
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	/**
	 * Which part of the menu has focus: 0 the options cog, 1 the mode wheel, 2 the side panel.
	 */
	int m_CogOpt=1;
	c_Sound m_sfx[]=new c_Sound[100];
	/**
	 * Last channel index used by PlaySFX, cycling from 0 to 23.
	 */
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Wheel spin velocity and angle; m_MenuScroll eases toward m_MenuScrollAim, which rests at -32
	 * times the selected index.
	 */
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=.0f;
	float m_cy=.0f;
	float m_dy=.0f;
	int m_q=0;
	/**
	 * Player and game state kept in fixed slots: 1 and 2 cell position, 4 vertical speed, 21 speed
	 * multiplier, 50 the counter drawn behind the grid, 98 level and 99 the count drawn as icons
	 * by ScoreDisplay. The menu reuses slots 21 and 22 for key repeat, and GameOver writes slot
	 * 21.
	 */
	float m_plr[]=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_Score=0;
	int m_wr=0;
	/**
	 * Scroll offset and its target; Game eases m_scrx toward m_aimx by an eighth each frame, and
	 * particles subtract the offset from their positions.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Analogue control outputs in -1..1 from AnalogueControl; the ...2 pair keeps the ramped key
	 * values between frames.
	 */
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	int m_LevW=0;
	int m_LevH=0;
	int m_i=0;
	/**
	 * Level cells, ten floats each at (y*100+x)*10: 0 type (1 counts for isWall and isSolid, 2 for
	 * isSolid only), 1 crumble timer, 2 vertical offset while falling, 4 fall speed. A row stride
	 * of 100 means levels must stay under 100 columns.
	 */
	float m_grid[]=new float[5000000];
	int m_EndofGame=0;
	int m_h=0;
	int m_j=0;
	int m_k=0;
	int m_mplay=0;
	String m_LastTune="";
	/**
	 * Highest particle slot index and the particle store, ten floats per particle: type (0 free),
	 * x, y, x and y velocity, angle, spin, life, ink and frame.
	 */
	int m_MostParticles=250;
	float m_Part[]=new float[5100];
	int m_c=0;
	/**
	 * Object store with ten floats per object: type (0 free), x, y, x speed and y speed.
	 */
	float m_obj[]=new float[5100];
	int m_f=0;
	int m_ShowScore=0;
	int m_b=0;
	int m_PausedMenu=0;
	int m_o=0;
	float m_PauseRot=.0f;
	float m_PauseRotB=.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=.0f;
	float m_PauseWave=25.0f;
	/**
	 * Pause screen trail of 102 points stored as x,y pairs, with the newest point at 202 and 203.
	 */
	float m_PauseBit[]=new float[512];
	int m_EndReason=0;
	int m_MostStars=100;
	float m_Star[]=new float[5100];
	int m_Ending=0;
	/**
	 * Slide-in step of the options panel, from 0 (hidden) to 30 (fully in).
	 */
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	int m_w=0;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Sends a GET for URL?data with this object as the listener. It resets m_URLData and m_GotURL
	 * so that p_OnHttpRequestComplete can fill them when the response arrives during a later
	 * UpdateAsyncEvents.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		m_GotURL=0;
		return 0;
	}
	/**
	 * Adds "-hd" or "-hd2" to the name for Retina 2 or 4 and multiplies the frame size by
	 * m_J_Retina. For example, at Retina 2, "common/icons" with 32x32 frames loads
	 * common/icons-hd.png as 64x64 frames and records 64, 64, 16 in m_imgd.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet of 16*Retina square cells into slot t_fi and makes it the
	 * current font. m_imgd keeps the unscaled advance and line height (7 and 10 for the font
	 * loaded here), which p_Text uses for spacing.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Chooses the asset scale from the device size, then loads only the logo and font so the
	 * loading screen can draw. Setting m_J_Loader to 1 makes OnUpdate run the staged Loader from
	 * its first stage.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// A device over 630 on either side uses double-size art and one over 1230 quadruple; for
		// example, 800x480 gives Retina 2 with RetinaD 0.5. g_UseHDImages of 0 overrides both.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	// Saved state is "|"-separated: settings, badge bit words and high scores, each block followed by a checksum.
	public final int p_Load(){
		String t_out=bb_app.g_LoadState();
		int t_fn=0;
		int t_fv=0;
		int t_fw=0;
		int t_fb=0;
		int t_fh=0;
		int t_fg=0;
		int t_sum=0;
		// A missing or short save yields fewer than 25 fields, so each block below is read only
		// when enough fields follow the read position t_fc.
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// Settings checksum is the sum of value times index. For example, Set[5]=1 and Set[6]=2
		// with the rest 0 gives 5+12=17. A mismatch zeroes every setting except Set[5], which is
		// set to 1.
		if(bb_std_lang.length(t_bits)>24){
			t_fn=0;
			do{
				// A field that is not a number makes Integer.parseInt throw NumberFormatException,
				// and this method does not catch it.
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				t_sum+=m_Set[t_fn]*t_fn;
				t_fn=t_fn+1;
			}while(!(t_fn>24));
			t_fc+=25;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				t_fn=0;
				do{
					m_Set[t_fn]=0;
					t_fn=t_fn+1;
				}while(!(t_fn>24));
				m_Set[5]=1;
			}
		}
		// These lower bounds apply whether or not a save was read; a pad size below 8 becomes 10,
		// not 8.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// The stored overscan is used only when g_isOuya is 1; otherwise Set[14] is forced to 1
		// and the overscan to 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block of eight words followed by their plain sum. Bit b of word w sets badge
		// w*32+b, so a first word of 5 sets badges 0 and 2. On a bad sum all 256 flags are
		// cleared.
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			t_fw=0;
			do{
				t_fv=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				t_fb=0;
				do{
					if(((t_fv>>t_fb)&1)!=0){
						m_Badge[t_fw*32+t_fb]=true;
					}else{
						m_Badge[t_fw*32+t_fb]=false;
					}
					t_fb=t_fb+1;
				}while(!(t_fb>31));
				t_sum+=t_fv;
				t_fw=t_fw+1;
			}while(!(t_fw>7));
			t_fc+=8;
			t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv){
				bb_std_lang.print("Badge Checksum Invalid");
				t_fb=0;
				do{
					m_Badge[t_fb]=false;
					t_fb=t_fb+1;
				}while(!(t_fb>255));
			}
		}
		// Each score group is 20 fields alternating a top entry and a recent entry, followed by a
		// checksum of top*(h+4) + recent*(g+h+3). This loop reads up to three groups, stopping at
		// any group that lacks 21 remaining fields.
		t_fg=0;
		do{
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				t_fh=0;
				do{
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
					t_fh=t_fh+1;
				}while(!(t_fh>9));
				t_fc+=20;
				t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				// A bad checksum zeroes only that group's top and recent lists; groups already
				// read stay.
				if(t_sum!=t_fv){
					t_fh=0;
					do{
						m_High[t_fg*10+t_fh]=0;
						m_High[t_fg*10+t_fh+30]=0;
						t_fh=t_fh+1;
					}while(!(t_fh>9));
				}
			}
			t_fg=t_fg+1;
		}while(!(t_fg>2));
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		// Order matters here: Reload fixes the resolution before anything is drawn, the arrays are
		// reset to defaults, and p_Load then overwrites them with any valid saved values.
		m_TotalWords=0;
		m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		// The wheel angle rests at -32 per item, so the default selection 1 starts the scroll aim
		// at -32.
		m_MenuScrollAim=-(float)(m_MenuSelect)*32.0f;
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://games.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		m_n=0;
		do{
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>14));
		m_n=0;
		do{
			m_Badge[m_n]=false;
			m_n=m_n+1;
		}while(!(m_n>127));
		m_n=0;
		do{
			m_but[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>18));
		m_n=0;
		do{
			m_Set[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>24));
		m_Set[5]=1;
		m_n=0;
		do{
			m_High[m_n]=0;
			m_n=m_n+1;
		}while(!(m_n>30));
		// Loaded settings replace the defaults just set, and p_Load also applies the overscan for
		// the platform.
		p_Load();
		m_n=0;
		// Channel slot n maps to audio channel n; PlaySFX indexes through this table.
		do{
			m_chan[m_n]=m_n;
			m_n=m_n+1;
		}while(!(m_n>32));
		return 0;
	}
	/**
	 * Replays the frame's draw list. It fits the logical screen to the device by choosing one
	 * scale for both axes, sets g_jscrw and g_jscrh for all layout code, then turns every queued
	 * entry into a real draw call.
	 */
	@Override
	public final int p_OnRender(){
		int t_fn=0;
		float t_o2=.0f;
		float t_multi=.0f;
		float t_rscaleX=.0f;
		float t_rscaleY=.0f;
		// Instant frame rate from the time since the last render, skipped when no millisecond has
		// passed to avoid dividing by zero.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)(1000.0f/(float)(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)(((float)(m_fpsra*9+m_fpsr))/10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Clears by filling a rectangle one pixel larger than the device on each side in the CLS
		// colour set by CLS2D.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size restarts the staged loader, so assets matching the new Retina
		// factor are reloaded.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		// In portrait the raw size is enlarged 1.5 times in both directions, so the logical screen
		// holds more units than in landscape.
		t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// The overscan border is taken off both sides before scaling. If g_rawscrw and g_rawscrh
		// were 480 and 320, a 1024x600 landscape device with no overscan would give scaleX 2.133
		// and scaleY 1.875.
		m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/((float)bb_.g_rawscrw*t_multi);
		m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/((float)bb_.g_rawscrh*t_multi);
		t_rscaleX=(float)bb_app.g_DeviceWidth()/((float)bb_.g_rawscrw*t_multi);
		t_rscaleY=(float)bb_app.g_DeviceHeight()/((float)bb_.g_rawscrh*t_multi);
		m_r=1;
		// The smaller of the two scales wins, so the whole logical height or width fits; the two
		// later tests override the first one whenever the scales differ.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX<m_scaleY){
			m_r=1;
		}
		if(m_scaleY<m_scaleX){
			m_r=2;
		}
		// Both axes take the chosen scale, and the logical size is the device size divided by the
		// scale without overscan. Continuing the example, jscrw becomes 1024/1.875, about 546, and
		// jscrh becomes 320.
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
		}
		// Orientation 0 means the logical screen is taller than it is wide; OptionBox moves its
		// quit row down in that case.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// The vertical overscan offset is the horizontal overscan scaled by the aspect ratio;
		// OnUpdate undoes the same offsets when converting touches.
		t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		if(m_sprtup>0){
			// Each sprite entry is 15 floats; codes -3717..-3714 draw a rect, ellipse, line or triangle, others an image index.
			t_fn=0;
			// Walks the list in steps of 15 and stops when fewer than 15 floats remain before
			// m_sprtup.
			while(!(t_fn>m_sprtup-15)){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				if(m_sprt[t_fn]==-3717.0f){
					// A rectangle entry uses slots 1 and 2 as its corner and 4 and 5 as its size,
					// all scaled and offset by the overscan.
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(m_sprt[t_fn]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(m_sprt[t_fn]==-3715.0f){
							// For a line entry, slots 4 and 5 are the absolute end point, so they
							// get the same offset as the start.
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							if(m_sprt[t_fn]==-3714.0f){
								// A triangle entry carries three points in slots 1 to 6, so it has
								// no room for rotation or size.
								float[] t_=new float[]{m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+4]*m_scaleY+t_o2,m_sprt[t_fn+5]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+6]*m_scaleY+t_o2};
								bb_graphics.g_DrawPoly(t_);
							}else{
								// Any other code is an image slot. Negative codes and empty slots
								// are skipped, and the size is multiplied by m_J_RetinaD so that
								// HD art appears at the same logical size as standard art.
								if(m_sprt[t_fn]>-1.0f && m_img[(int)m_sprt[t_fn]]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)m_sprt[t_fn]],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)m_sprt[t_fn+6]);
								}
							}
						}
					}
				}
				t_fn=t_fn+15;
			}
		}
		// Leaves alpha at 0.5 and white for whatever draws after the replay.
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * With 1, turns on keyboard character input for g_iCadeControls mode and reads GetChar until
	 * it returns 0, so stale characters are not taken as button presses. With 0, turns it off and
	 * releases the virtual buttons.
	 */
	public final int p_iCade(int t_fn) {
		if (t_fn == 1) {
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls = 1;
			// drain any pending characters
			do {
				m_a = bb_input.g_GetChar();
			} while (!(m_a == 0));
		}
		if (t_fn == 0) {
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls = 0;
			// Clears slots 0 to 18 so no button stays stuck at 2 after the character stream stops.
			for (int t_fr = 0; t_fr <= 18; t_fr = t_fr + 1) {
				m_but[t_fr] = 0;
			}
		}
		return 0;
	}

	/**
	 * Writes the same three blocks p_Load reads, each followed by its checksum, as one
	 * pipe-separated string.
	 */
	public final int p_Save() {
		String t_out = "";
		int t_sum = 0;
		// Settings checksum is value times index, matching p_Load.
		for (int t_fn = 0; t_fn <= 24; t_fn = t_fn + 1) {
			t_out = t_out + String.valueOf(m_Set[t_fn]) + "|";
			t_sum = t_sum + m_Set[t_fn] * t_fn;
		}
		t_out = t_out + String.valueOf(t_sum) + "|";
		t_sum = 0;
		// pack badges into 32-bit words
		for (int t_fw = 0; t_fw <= 7; t_fw = t_fw + 1) {
			int t_fv = 0;
			for (int t_fb = 0; t_fb <= 31; t_fb = t_fb + 1) {
				// Badge 31 of a word lands in the sign bit and makes the word negative; this still
				// round-trips because p_Load tests each bit with a shift and mask.
				t_fv = t_fv + (((m_Badge[t_fw * 32 + t_fb]) ? 1 : 0) << t_fb);
			}
			t_out = t_out + String.valueOf(t_fv) + "|";
			t_sum = t_sum + t_fv;
		}
		t_out = t_out + String.valueOf(t_sum) + "|";
		t_sum = 0;
		// Score groups are built as pieces on a string stack and joined once, with the same
		// checksum weights p_Load uses.
		c_StringStack t_buf = new c_StringStack().m_StringStack_new2();
		// Eight groups are written; each interleaves the top and recent entry for positions 0 to 9
		// before the group's checksum.
		for (int t_fg = 0; t_fg <= 7; t_fg = t_fg + 1) {
			for (int t_fh = 0; t_fh <= 9; t_fh = t_fh + 1) {
				t_buf.p_Push7(String.valueOf(m_High[t_fg * 10 + t_fh]));
				t_buf.p_Push7("|");
				t_sum = t_sum + m_High[t_fg * 10 + t_fh] * (t_fh + 4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg * 10 + t_fh + 30]));
				t_buf.p_Push7("|");
				t_sum = t_sum + m_High[t_fg * 10 + t_fh + 30]
						* (t_fg + t_fh + 3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum = 0;
		}
		String t_result = t_buf.p_Join("");
		t_out = t_out + t_result;
		if (bb_.g_DebugMode == 1) {
			bb_std_lang.print(t_out);
		}
		// Hands the whole string to the platform state store, which bb_app.g_LoadState reads back.
		bb_app.g_SaveState(t_out);
		return 0;
	}

	/**
	 * On suspend, menus (modes below 10) are left unpaused, while in-game modes show the pause
	 * panel fully slid in at half the logical height. The update rate drops to 5 and state is
	 * saved.
	 */
	@Override
	 public final int p_OnSuspend() {
		p_iCade(0);
		if (m_GameMode < 10) {
			m_Paused = 0;
			m_PausedMove = 0;
			m_PausedIn = 0;
		}
		if (m_GameMode > 9) {
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedIn = (int) (bb_.g_jscrh / 2.0f);
		}
		// The low rate keeps updates running while suspended; OnResume restores 60.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}

	/**
	 * Applies the same pause rule as OnSuspend, restores 60 updates per second, and leaves
	 * g_iCadeControls input off until it is turned on again.
	 */
	@Override
	 public final int p_OnResume() {
		if (m_GameMode < 10) {
			m_Paused = 0;
			m_PausedMove = 0;
			m_PausedIn = 0;
		}
		if (m_GameMode > 9) {
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedIn = (int) (bb_.g_jscrh / 2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}

	public final int p_BankLoad() {
		return 0;
	}

	public final int p_FullscreenFlip() {
		return 0;
	}

	/**
	 * A controller index of -1 means keyboard only, so both stick helpers return 0 for it instead
	 * of reading a joystick.
	 */
	public final float p_StickY(int t_fStick, int t_fController) {
		return (t_fController > -1) ? bb_input.g_JoyY(t_fStick, t_fController) : 0.0f;
	}

	public final float p_StickX(int t_fStick, int t_fController) {
		return (t_fController > -1) ? bb_input.g_JoyX(t_fStick, t_fController) : 0.0f;
	}

	/**
	 * Returns 1 while the virtual button t_fn is held on controller t_fController, or by keyboard
	 * and m_but when the index is -1. Ids 0, 3, 5 and 8 also accept the left stick past 0.4 in one
	 * direction, ids 10 to 15 are action buttons, and 98 and 99 are back buttons. Ids not listed
	 * return 0.
	 */
	public final int p_PlayKey(int t_fn, int t_fAllowStick,
			int t_fController) {
		int result = 0;
		if (t_fController > -1) {
			if (bb_.g_iCadeControls == 0) {
				int t_9 = t_fn;
				if (t_9 == 0) {
					// && binds tighter than ||, so the stick test counts only when t_fAllowStick
					// is 1, while keys, the joystick button and m_but always count.
					if (bb_input.g_KeyDown(38) != 0 || bb_input.g_KeyDown(87) != 0
							|| bb_input.g_JoyDown(9, t_fController) != 0
							|| p_StickY(0, t_fController) < -0.4f
							&& t_fAllowStick == 1
							|| m_but[0] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 3) {
					if (bb_input.g_KeyDown(37) != 0 || bb_input.g_KeyDown(65) != 0
							|| bb_input.g_JoyDown(8, t_fController) != 0
							|| p_StickX(0, t_fController) < -0.4f
							&& t_fAllowStick == 1
							|| m_but[3] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 5) {
					if (bb_input.g_KeyDown(39) != 0 || bb_input.g_KeyDown(68) != 0
							|| bb_input.g_JoyDown(10, t_fController) != 0
							|| p_StickX(0, t_fController) > 0.4f
							&& t_fAllowStick == 1
							|| m_but[5] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 8) {
					if (bb_input.g_KeyDown(40) != 0 || bb_input.g_KeyDown(83) != 0
							|| bb_input.g_JoyDown(11, t_fController) != 0
							|| p_StickY(0, t_fController) > 0.4f
							&& t_fAllowStick == 1
							|| m_but[8] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 10) {
					if (bb_input.g_KeyDown(90) != 0 || bb_input.g_KeyDown(74) != 0
							|| bb_input.g_KeyDown(32) != 0
							|| bb_input.g_KeyDown(13) != 0
							|| bb_input.g_JoyDown(0, t_fController) != 0
							|| m_but[10] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 11) {
					if (bb_input.g_KeyDown(88) != 0 || bb_input.g_KeyDown(75) != 0
							|| bb_input.g_KeyDown(17) != 0
							|| bb_input.g_JoyDown(1, t_fController) != 0
							|| m_but[11] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 12) {
					if (bb_input.g_KeyDown(67) != 0 || bb_input.g_KeyDown(76) != 0
							|| bb_input.g_KeyDown(16) != 0
							|| bb_input.g_JoyDown(2, t_fController) != 0
							|| m_but[12] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 13) {
					if (bb_input.g_KeyDown(86) != 0 || bb_input.g_KeyDown(73) != 0
							|| bb_input.g_JoyDown(3, t_fController) != 0
							|| m_but[13] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 14) {
					if (bb_input.g_KeyDown(66) != 0 || bb_input.g_KeyDown(85) != 0
							|| bb_input.g_JoyDown(4, t_fController) != 0
							|| m_but[14] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 15) {
					if (bb_input.g_KeyDown(78) != 0 || bb_input.g_KeyDown(79) != 0
							|| bb_input.g_JoyDown(5, t_fController) != 0
							|| m_but[15] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_9 == 98) {
					// Id 98 differs from 99 only when g_isOuya is 1: 98 accepts joystick button 6
					// alone, while 99 also accepts button 7.
					if (bb_.g_isOuya == 0) {
						if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0
								|| bb_input.g_KeyDown(46) != 0
								|| bb_input.g_KeyDown(8) != 0
								|| bb_input.g_JoyDown(6, t_fController) != 0
								|| bb_input.g_JoyDown(7, t_fController) != 0
								|| bb_input.g_JoyDown(14, t_fController) != 0
								|| m_but[16] != 0
								|| m_but[17] != 0
								|| m_but[19] != 0) {
							result = 1;
						} else {
							result = 0;
						}
					} else if (bb_.g_isOuya == 1) {
						if (bb_input.g_KeyDown(27) != 0 || m_but[19] != 0 || bb_input.g_JoyDown(6, t_fController) != 0) {
						    result = 1;
					    } else {
						    result = 0;
					    }
					}
				} else if (t_9 == 99) {
					if (bb_.g_isOuya == 0) {
						if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0
							|| bb_input.g_KeyDown(46) != 0
							|| bb_input.g_KeyDown(8) != 0
							|| bb_input.g_JoyDown(6, t_fController) != 0
							|| bb_input.g_JoyDown(7, t_fController) != 0
							|| bb_input.g_JoyDown(14, t_fController) != 0
							|| m_but[16] != 0
							|| m_but[17] != 0
							|| m_but[19] != 0) {
					    	result = 1;
					    } else {
							result = 0;
						}
					} else if (bb_.g_isOuya == 1) {
						if (bb_input.g_KeyDown(27) != 0 || m_but[19] != 0 || bb_input.g_JoyDown(6, t_fController) != 0
							|| bb_input.g_JoyDown(7, t_fController) != 0) {
						result = 1;
					} else {
							result = 0;
						}
					}
				}
			}
			// g_iCadeControls mode checks fewer keyboard codes and relies on m_but, which OnUpdate
			// fills from the character stream; this branch has no case for id 98, so that id
			// returns 0 here.
			if (bb_.g_iCadeControls == 1) {
				int t_10 = t_fn;
				if (t_10 == 0) {
					if (bb_input.g_KeyDown(38) != 0 || bb_input.g_JoyDown(9, t_fController) != 0 || m_but[0] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 3) {
					if (bb_input.g_KeyDown(37) != 0 || bb_input.g_JoyDown(8, t_fController) != 0 || m_but[3] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 5) {
					if (bb_input.g_KeyDown(39) != 0 || bb_input.g_JoyDown(10, t_fController) != 0 || m_but[5] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 8) {
					if (bb_input.g_KeyDown(40) != 0 || bb_input.g_JoyDown(11, t_fController) != 0 || m_but[8] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 10) {
					if (bb_input.g_KeyDown(32) != 0 || bb_input.g_KeyDown(13) != 0 || bb_input.g_JoyDown(0, t_fController) != 0 || m_but[10] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 11) {
					if (bb_input.g_KeyDown(17) != 0 || bb_input.g_JoyDown(1, t_fController) != 0 || m_but[11] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 12) {
					if (bb_input.g_KeyDown(16) != 0 || bb_input.g_JoyDown(2, t_fController) != 0 || m_but[12] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 13) {
					if (bb_input.g_JoyDown(3, t_fController) != 0 || m_but[13] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 14) {
					if (bb_input.g_JoyDown(4, t_fController) != 0 || m_but[14] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 15) {
					if (bb_input.g_JoyDown(5, t_fController) != 0 || m_but[15] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_10 == 99) {
					if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(46) != 0 || bb_input.g_KeyDown(8) != 0 || bb_input.g_JoyDown(7, t_fController) != 0
						|| bb_input.g_JoyDown(6, t_fController) != 0 || bb_input.g_JoyDown(14, t_fController) != 0 || m_but[16] != 0 || m_but[17] != 0
						|| m_but[19] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				}
			}
		}
		// Keyboard-only path used with controller -1; Menu calls it this way to learn whether a
		// start came from the keyboard. Indexes below -1 match neither branch and return 0.
		if (t_fController == -1) {
			if (bb_.g_iCadeControls == 0) {
				int t_11 = t_fn;
				if (t_11 == 0) {
					if (bb_input.g_KeyDown(38) != 0
							|| bb_input.g_KeyDown(87) != 0
							|| m_but[0] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 3) {
					if (bb_input.g_KeyDown(37) != 0
							|| bb_input.g_KeyDown(65) != 0
							|| m_but[3] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 5) {
					if (bb_input.g_KeyDown(39) != 0
							|| bb_input.g_KeyDown(68) != 0
							|| m_but[5] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 8) {
					if (bb_input.g_KeyDown(40) != 0
							|| bb_input.g_KeyDown(83) != 0
							|| m_but[8] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 10) {
					if (bb_input.g_KeyDown(90) != 0
							|| bb_input.g_KeyDown(74) != 0
							|| bb_input.g_KeyDown(32) != 0
							|| bb_input.g_KeyDown(13) != 0
							|| m_but[10] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 11) {
					if (bb_input.g_KeyDown(88) != 0
							|| bb_input.g_KeyDown(75) != 0
							|| bb_input.g_KeyDown(17) != 0
							|| m_but[11] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 12) {
					if (bb_input.g_KeyDown(67) != 0
							|| bb_input.g_KeyDown(76) != 0
							|| bb_input.g_KeyDown(16) != 0
							|| m_but[12] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 13) {
					if (bb_input.g_KeyDown(86) != 0
							|| bb_input.g_KeyDown(73) != 0
							|| m_but[13] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 14) {
					if (bb_input.g_KeyDown(66) != 0
							|| bb_input.g_KeyDown(85) != 0
							|| m_but[14] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 15) {
					if (bb_input.g_KeyDown(78) != 0
							|| bb_input.g_KeyDown(79) != 0
							|| m_but[15] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_11 == 99) {
					if (bb_.g_isOuya == 0) {
						if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(192) != 0
								|| bb_input.g_KeyDown(46) != 0
								|| bb_input.g_KeyDown(8) != 0
								|| m_but[16] != 0
								|| m_but[17] != 0
								|| m_but[19] != 0) {
							result = 1;
						} else {
							result = 0;
						}
					} else if (bb_.g_isOuya == 1) {
						// Returns m_but[19] as it is, which is 1 after a hit, rather than a test
						// result.
						result = m_but[19];
					}
				}
			}
			if (bb_.g_iCadeControls == 1) {
				int t_12 = t_fn;
				if (t_12 == 0) {
					if (bb_input.g_KeyDown(38) != 0 || m_but[0] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 3) {
					if (bb_input.g_KeyDown(37) != 0 || m_but[3] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 5) {
					if (bb_input.g_KeyDown(39) != 0 || m_but[5] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 8) {
					if (bb_input.g_KeyDown(40) != 0 || m_but[8] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 10) {
					if (bb_input.g_KeyDown(32) != 0 || bb_input.g_KeyDown(13) != 0 || m_but[10] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 11) {
					if (bb_input.g_KeyDown(17) != 0 || m_but[11] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 12) {
					if (bb_input.g_KeyDown(16) != 0 || m_but[12] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				} else if (t_12 == 13) {
					// These three ids return the raw m_but value, which can be 2 from a character
					// press.
					result = m_but[13];
				} else if (t_12 == 14) {
					result = m_but[14];
				} else if (t_12 == 15) {
					result = m_but[15];
				} else if (t_12 == 99) {
					if (bb_input.g_KeyDown(27) != 0 || bb_input.g_KeyDown(46) != 0 ||
						bb_input.g_KeyDown(8) != 0 || m_but[16] != 0 || m_but[17] != 0
						|| m_but[19] != 0) {
						result = 1;
					} else {
						result = 0;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Adds the results for controllers 0 to 3. A keyboard key or m_but value is seen by all four
	 * calls and gives 4, while one gamepad's button gives 1; every caller tests only for zero or
	 * non-zero.
	 */
	public final int p_PlayKeyAll(int t_fn, int t_fAllowStick) {
		int t_fout = 0;
		for (int t_fstick = 0; t_fstick <= 3; t_fstick = t_fstick + 1) {
			t_fout = t_fout
					+ p_PlayKey(t_fn, t_fAllowStick, t_fstick);
		}
		return t_fout;
	}

	/**
	 * Restores the defaults that DrawImg, Rect, Oval, Line and Tri copy into each entry: scale 1,
	 * no rotation, opaque white, blend 1.
	 */
	public final int p_ResetDraw() {
		m_J_Scale_X = 1.0f;
		m_J_Scale_Y = 1.0f;
		m_J_Rot = 0.0f;
		m_J_R = 255.0f;
		m_J_G = 255.0f;
		m_J_B = 255.0f;
		m_J_A = 1.0f;
		m_J_Blend = 1;
		return 0;
	}

	/**
	 * Resets the clip to the full logical screen and empties the draw list, so anything queued
	 * earlier in the frame is discarded. A red value of -3717 or less keeps the previous clear
	 * colour.
	 */
	public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa) {
		m_J_ClipA = 0.0f;
		m_J_ClipB = 0.0f;
		m_J_ClipC = bb_.g_jscrw;
		m_J_ClipD = bb_.g_jscrh;
		if (t_fr > -3717.0f) {
			m_J_CLS_R = t_fr;
			m_J_CLS_G = t_fg;
			m_J_CLS_B = t_fb;
			m_J_CLS_A = t_fa;
		}
		p_ResetDraw();
		m_sprtup = 0;
		return 0;
	}

	/**
	 * Components above -123 set new targets; -123 keeps the old one, as PauseMenu does for all
	 * three. Each call moves the colour an eighth of the remaining distance, so a channel going
	 * from 0 toward 160 reads 20, 37.5 and 52.8 over three frames.
	 */
	public final int p_DoBG(int t_fr, int t_fg, int t_fb, float t_fa) {
		if (t_fr > -123) {
			m_bgraim = (float) (t_fr);
		}
		if (t_fg > -123) {
			m_bggaim = (float) (t_fg);
		}
		if (t_fb > -123) {
			m_bgbaim = (float) (t_fb);
		}
		// ease the background colour towards its target
		m_bgr = m_bgr - (m_bgr - m_bgraim) / 8.0f;
		m_bgg = m_bgg - (m_bgg - m_bggaim) / 8.0f;
		m_bgb = m_bgb - (m_bgb - m_bgbaim) / 8.0f;
		// An alpha of -123 means opaque; other values are clamped to 0..1 before CLS2D stores
		// them.
		if (t_fa == -123.0f) {
			t_fa = 1.0f;
		}
		if (t_fa < 0.0f) {
			t_fa = 0.0f;
		}
		if (t_fa > 1.0f) {
			t_fa = 1.0f;
		}
		p_CLS2D(m_bgr, m_bgg, m_bgb, t_fa);
		return 0;
	}

	/**
	 * One argument scales both axes; a second argument above -3717 sets Y on its own, which is how
	 * Game mirrors the player with SetSize(-1,1).
	 */
	public final int p_SetSize(float t_fx, float t_fy) {
		m_J_Scale_X = t_fx;
		m_J_Scale_Y = t_fx;
		if (t_fy > -3717.0f) {
			m_J_Scale_Y = t_fy;
		}
		return 0;
	}

	public final int p_Alpha(float t_fa) {
		m_J_A = t_fa;
		return 0;
	}
    /**
     * Queues an image entry carrying the current scale, rotation, colour, alpha and blend. The
     * 37485 limit leaves room for the last 15-float entry in the 37500-float list; calls past it
     * are dropped.
     */
    public final int p_DrawImg(int img,float x,float y,float frame){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(img);
            m_sprt[m_sprtup+1]=x;
            m_sprt[m_sprtup+2]=y;
            m_sprt[m_sprtup+6]=frame;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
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
     * Alpha changes only when a is above -3717, so SetCol(r,g,b,-3717) recolours without touching
     * transparency.
     */
    public final int p_SetCol(float r,float g,float b,float a){
        m_J_R=r;
        m_J_G=g;
        m_J_B=b;
        if(a>-3717.0f){
            m_J_A=a;
        }
        return 0;
    }
    /**
     * Queues an entry under the rectangle code; OnRender's rectangle branch reads only position
     * and size, slots 1, 2, 4 and 5.
     */
    public final int p_Rect(float x,float y,float w,float h){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3717.0f;
            m_sprt[m_sprtup+1]=x;
            m_sprt[m_sprtup+2]=y;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=w;
            m_sprt[m_sprtup+5]=h;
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
     * Returns 1 if any active touch lies strictly inside the rectangle; a touch exactly on an edge
     * does not count.
     */
    public final int p_MouseIn(float x,float y,float w,float h){
        int r=0;
        for(int t=0;t<=9;t=t+1){
            if(m_td[t]!=0){
                if(m_tx[t]>x){
                    if(m_ty[t]>y){
                        if(m_tx[t]<x+w){
                            if(m_ty[t]<y+h){
                                r=1;
                            }
                        }
                    }
                }
            }
        }
        return r;
    }
    /**
     * Plays only when Set[5] is 1 or 2 and the sound is loaded. Set[6] picks the volume: 0 full, 1
     * at 0.75, 2 at 0.4, and 3 silent, which returns without playing.
     */
    public final int p_PlaySFX(int c,float pitch,float vol,float pan){
        if(m_Set[5]==1 || m_Set[5]==2){
            if(m_sfx[c]!=null){
                float volume=1.0f;
                if(m_Set[6]==1){
                    volume=0.75f;
                }else if(m_Set[6]==2){
                    volume=0.40f;
                }else if(m_Set[6]==3){
                    return 0;
                }
                // Channels rotate through indexes 0 to 23, so from 23 the next is 0. The oldest
                // sound on a reused channel is stopped before the new one starts.
                m_LChan=(m_LChan+1) % 24;
                if(m_LChan<0){
                    m_LChan=0;
                }
                if(m_LChan>31){
                    m_LChan=0;
                }
                bb_audio.g_StopChannel(m_chan[m_LChan]);
                bb_audio.g_PlaySound(m_sfx[c],m_chan[m_LChan],0);
                bb_audio.g_SetChannelRate(m_chan[m_LChan],pitch);
                bb_audio.g_SetChannelVolume(m_chan[m_LChan],vol*volume);
                bb_audio.g_SetChannelPan(m_chan[m_LChan],pan);
            }
        }
        return 0;
    }
    /**
     * Same touch test as MouseIn, but with the rectangle centred on x,y.
     */
    public final int p_MouseIn_Centered(float x,float y,float w,float h){
        int r=0;
        for(int t=0;t<=9;t++){
            if(m_td[t]!=0){
                if(m_tx[t]>x-w*0.5f){
                    if(m_ty[t]>y-h*0.5f){
                        if(m_tx[t]<w*0.5f+x){
                            if(m_ty[t]<h*0.5f+y){
                                r=1;
                            }
                        }
                    }
                }
            }
        }
        return r;
    }
    /**
     * The num is left-padded with nStr, then cut to its last digits characters. For example, 42,
     * 5, "0" gives "00000042", then "00042". A 123456 with digits 3 keeps "456".
     */
    public final String p_rstr(int num,int digits,String nStr){
        String holdStr="";
        String nStr2=nStr;
        for(int t=1;t<=digits;t++){
            nStr2=nStr2+nStr;
        }
        nStr2+=String.valueOf(num);
        holdStr=bb_std_lang.slice(nStr2,-digits);
        return holdStr;
    }
    /**
     * Draws a string with the current font, scale and rotation. A first pass measures the width so
     * x_just can align it (0 left, 1 centred, 2 right), and a second pass queues one image entry
     * per glyph along the rotated baseline, starting a new line at each two-character sequence
     * backslash n.
     */
    public final int p_Text(float x,float y,String t,float x_just,float y_pad,int plusFont){
        int i;
        int c;
        float xx=0.0f;
        float yy=0.0f;
        int wd=0;
        int lines=0;
        float xIndent=0.0f;
        float yIndent=0.0f;
        float charOffset=0.0f;
        // The leading space makes the width pass count it as one extra character, and the drawing
        // pass advances past it without drawing, since space is frame 0.
        t=" "+t;
        i=0;
        while(i<=t.length()-2){
            charOffset=0.0f;
            // Glyph frames start at character 32, so frame = code - 32.
            c=t.charAt(i)-32;
            // Character 172 skips the following selector letter while measuring and widens the
            // glyph by 2.
            if(c==140){
                i+=1;
                charOffset=2.0f;
            }
            if(c==77.0f || c==87.0f){
                charOffset=2.0f;
            }
            if(c==45.0f || c==55.0f){
                charOffset=1.0f;
            }
            if(c==70.0f || c==73.0f || c==76.0f){
                charOffset=-3.0f;
            }
            if(c==83.0f || c==74.0f || c==75.0f || c==82.0f || c==84.0f || c==78.0f || c==90.0f){
                charOffset=-1.0f;
            }
            // Each character adds (advance + per-glyph offset) * scale, truncated to int; with
            // advance 7 and scale 2, a plain character adds 14.
            wd=(int)(wd+(((float)m_imgd[(m_J_Font)*3])+charOffset)*m_J_Scale_X);
            i=i+1;
        }
        float xx2=0.0f;
        float yy2=0.0f;
        // The start point is pulled back along the baseline by x_just/2 of the width. At rotation
        // 0, sin(-90°) is -1, so a 70-wide string with x_just 1 starts 35 to the left of x.
        xx2=x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)wd*(x_just/2.0f);
        yy2=y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)wd*(x_just/2.0f);
        // y_pad shifts the start across the baseline by (y_pad-1)/2 line heights: 1 leaves y as it
        // is, and 0 moves the text down half a line at rotation 0.
        xx=xx2+(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*((float)m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y)*((y_pad-1.0f)/2.0f);
        yy=yy2-(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*((float)m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y)*((y_pad-1.0f)/2.0f);
        xIndent=xx;
        yIndent=yy;
        int c2=0;
        i=0;
        while(i<=t.length()-1){
            charOffset=0.0f;
            c=t.charAt(i)-32;
            // Character 172 is an escape: the next character selects a button glyph, which flashes when KeyPadMouse is 1
            if(c==140){
                i=i+1;
                charOffset=4.0f;
                c=t.charAt(i);
                c2=c;
                if(c2==74){
                    c=96;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=109;
                        }
                    }
                }else if(c2==75){
                    c=97;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=109;
                        }
                    }
                }else if(c2==76){
                    c=98;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=109;
                        }
                    }
                }else if(c2==73){
                    c=99;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=109;
                        }
                    }
                }else if(c2==85){
                    c=100;
                    charOffset=6.0f;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=110;
                        }
                    }
                }else if(c2==79){
                    c=101;
                    charOffset=6.0f;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=110;
                        }
                    }
                }else if(c2==81){
                    c=102;
                }else if(c2==69){
                    c=103;
                }else if(c2==70){
                    c=104;
                }else if(c2==87){
                    c=105;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=104;
                        }
                    }
                }else if(c2==83){
                    c=106;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=104;
                        }
                    }
                }else if(c2==65){
                    c=107;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=104;
                        }
                    }
                }else if(c2==68){
                    c=108;
                    if(bb_app.g_Millisecs() % 500<200){
                        if(m_KeyPadMouse==1){
                            c=104;
                        }
                    }
                }
                // With m_KeyPadMouse 0 the glyph comes from the set 16 frames further on.
                if(m_KeyPadMouse==0){
                    c=c+16;
                }
            }
            // Width tweaks by frame number for wider or narrower glyphs; the drawing pass must use
            // the same table as the width pass for alignment to match.
            if(c==77.0f || c==87.0f){
                charOffset=2.0f;
            }
            if(c==45.0f || c==55.0f){
                charOffset=1.0f;
            }
            if(c==70.0f || c==73.0f || c==76.0f){
                charOffset=-3.0f;
            }
            if(c==83.0f || c==74.0f || c==75.0f || c==82.0f || c==84.0f || c==78.0f || c==90.0f){
                charOffset=-1.0f;
            }
            // The line break sets c to -32 so nothing is drawn or advanced for it. The next line
            // starts at the indent moved down lines times the line height, plus one character
            // advance.
            if(t.charAt(i)=='\\' && t.charAt(i+1)=='n'){
                i+=1;
                c=-32;
                lines+=1;
                xx=xIndent+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3+1]+charOffset)*m_J_Scale_Y*lines))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
                yy=yIndent-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3+1]+charOffset)*m_J_Scale_Y*lines))-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
            }
            // Only frames 1 to 127 are drawn; plusFont selects an alternate sheet in the slot that
            // far after the current font.
            if(c>0 && c<128){
                p_DrawImg(m_J_Font+plusFont,xx,yy,(float)(c));
            }
            // Advances along the rotated baseline; at rotation 0 this adds (advance + offset) *
            // scale to x.
            if(c>-32){
                xx=xx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
                yy=yy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
            }
            i=i+1;
        }
        return 0;
    }
    /**
     * The angle is stored negated, and OnRender passes the stored value to DrawImage2.
     */
    public final int p_SetRot(float r){
        m_J_Rot=-r;
        return 0;
    }
    /**
     * Uses half of w and half of h as the legs of a right triangle to get the hit radius. For w =
     * h = 64 the limit is 32² + 32² = 2048 squared units, a radius of about 45.
     */
    public final int p_MouseIn_Radius(float x,float y,float w,float h){
        int r=0;
        float rad=0.0f;
        rad=w/2.0f;
        h/=2.0f;
        float dist=0.0f;
        dist=(rad)*(rad)+(h)*(h);
        for(int t=0;t<=9;t++){
            if(m_td[t]!=0){
                if((m_tx[t]-x)*(m_tx[t]-x)+(m_ty[t]-y)*(m_ty[t]-y)<=dist){
                    r=1;
                }
            }
        }
        return r;
    }
    /**
     * Sets the draw colour from a nine-entry palette (any other index gives dark grey), scaled by
     * value times 255 and clamped to 0..255.
     */
    public final int p_Ink(int col,float value){
        float r=0;
        float g=0;
        float b=0;
        if(col==1){
            r=1.0f;
            g=0.1f;
            b=0.1f;
        }else if(col==2){
            r=1.0f;
            g=0.5f;
            b=0.1f;
        }else if(col==3){
            r=1.0f;
            g=1.0f;
            b=0.1f;
        }else if(col==4){
            r=0.1f;
            g=1.0f;
            b=0.1f;
        }else if(col==5){
            r=0.1f;
            g=1.0f;
            b=1.0f;
        }else if(col==6){
            r=0.1f;
            g=0.1f;
            b=1.0f;
        }else if(col==7){
            r=0.5f;
            g=0.1f;
            b=1.0f;
        }else if(col==8){
            r=1.0f;
            g=0.1f;
            b=0.5f;
        }else if(col==9){
            r=1.0f;
            g=1.0f;
            b=1.0f;
        }else{
            r=0.3f;
            g=0.3f;
            b=0.3f;
        }
        // For example, index 2 with value 0.5 yields 127.5, 63.75 and 12.75.
        r=r*value*255.0f;
        g=g*value*255.0f;
        b=b*value*255.0f;
        if(r<0.0f){
            r=0;
        }
        if(r>255.0f){
            r=255.0f;
        }
        if(g<0.0f){
            g=0;
        }
        if(g>255.0f){
            g=255.0f;
        }
        if(b<0.0f){
            b=0;
        }
        if(b>255.0f){
            b=255.0f;
        }
        m_J_R=r;
        m_J_G=g;
        m_J_B=b;
        return 0;
    }
    /**
     * Queues an entry under the ellipse code; OnRender draws it from slots 1, 2, 4 and 5 like a
     * rectangle.
     */
    public final int p_Oval(float x,float y,float w,float h){
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=-3716.0f;
            m_sprt[m_sprtup+1]=x;
            m_sprt[m_sprtup+2]=y;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=w;
            m_sprt[m_sprtup+5]=h;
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
     * Badge text is "name|detail"; only badge 0 has its own text, and every other index shares the
     * fallback.
     */
    public final String p_BadgeID(int s){
        if(s==0){
            return "Test Badge|This is a Test Badge which has no purpose.";
        }
        return "Odd Badge|This badge hasn't been defined!";
    }
    /**
     * BadgeName and BadgeDetail split the text on "|", so both parts must exist or index 1 is out
     * of range.
     */
    public final String p_BadgeName(int s){
        return bb_std_lang.split(p_BadgeID(s),"|")[0];
    }
    public final String p_BadgeDetail(int s){
        return bb_std_lang.split(p_BadgeID(s),"|")[1];
    }
	// Main menu: score lists, the rotating mode wheel, the options cog and the credits/stats panel.
	public final int p_Menu()
	{
		// The wheel has items up to index 2, so a higher restored selection is pulled back.
		if(this.m_MenuSelect > 2)
		{
			this.m_MenuSelect = 2;
		}
		p_DoBG(20,80,160,-123.0f);
		// (int) truncates toward zero, so -32 + 0.25 becomes -31: the slide-in value rises by
		// exactly one per frame and stops at 0 after 32 frames.
		if(this.m_MenuIn < 0)
		{
			this.m_MenuIn = (int)((float)(this.m_MenuIn) + 0.25f);
		}
		// The side panel is 140 units wide plus however far the badge panel has slid out.
		this.m_BarWide = 140.0f + this.m_BadgesIn;
		if( !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && ((p_PlayKeyAll(99,1)) != 0) && bb_.g_isOuya == 0)
		{
			bb_std_lang.error("");
		}
		// When g_isOuya is 1, a back press switches to mode 4, the quit confirmation screen drawn
		// by OuyaQuit.
		if( !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && (((p_PlayKeyAll(98,1)) != 0) || ((bb_input.g_KeyDown(27)) != 0)) && bb_.g_isOuya == 1)
		{
			this.m_GameMode = 4;
			this.m_kdis = 1;
			this.m_mdis = 1;
		}
		if(!((this.m_mdis) != 0))
		{
			this.m_MenuTap = 0;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(0.75f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(0.5f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(98,(bb_.g_jscrw - this.m_BarWide) * 0.5f,96.0f + (float)(this.m_MenuIn) * 12.0f,0.0f);
		p_ResetDraw();
		// Left edge of the side panel, pushed right by the slide-in while m_MenuIn is still
		// negative.
		this.m_dx = bb_.g_jscrw - this.m_BarWide - (float)(this.m_MenuIn) * 8.0f;
		p_SetCol(255.0f,255.0f,255.0f,0.20f);
		if(this.m_CogOpt == 2)
		{
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(this.m_dx - 2.0f,-128.0f,3.0f,bb_.g_jscrh + 128.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.45f);
		if(this.m_CogOpt == 2)
		{
			p_SetCol(0.0f,0.0f,0.0f,0.75f);
		}
		p_Rect(this.m_dx,-128.0f,this.m_BarWide + 32.0f,bb_.g_jscrh + 128.0f);
		// Touching the panel while it is not focused only gives it focus; the debounce set here
		// stops the next test from also opening it in the same frame.
		if(((p_MouseIn(this.m_dx,-128.0f,this.m_BarWide + 32.0f,bb_.g_jscrh)) != 0) && (this.m_CogOpt != 2) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0))
		{
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.m_CogOpt = 2;
			this.m_kdis = 1;
			this.m_mdis = 1;
		}
		boolean t_Play = false;
		p_SetCol(100.0f,255.0f,100.0f,0.5f);
		if(this.m_CogOpt != 1)
		{
			p_SetCol(100.0f,255.0f,100.0f,0.0f);
		}
		p_SetSize(3.0f,3.0f);
		p_DrawImg(97,bb_.g_jscrw - this.m_BarWide / 2.0f,bb_.g_jscrh - 48.0f,3.0f);
		// A touch on the play icon starts the selected mode, unless a touch or key already acted
		// or an overlay panel is open.
		if(((p_MouseIn_Centered(bb_.g_jscrw - this.m_BarWide / 2.0f,bb_.g_jscrh - 48.0f,128.0f,128.0f)) != 0) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
		{
			t_Play = true;
			this.m_CogOpt = 1;
			this.m_mdis = 1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		// A touch on the already focused panel sets t_Play, which opens the badge panel further
		// down.
		if(((p_MouseIn(this.m_dx,-128.0f,this.m_BarWide + 32.0f,bb_.g_jscrh)) != 0) && (this.m_CogOpt == 2) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
		{
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.m_CogOpt = 2;
			this.m_kdis = 1;
			this.m_mdis = 1;
			t_Play = true;
		}
		// Score lists for the current game type: m_l rows fit into the space between 90 units from
		// the bottom and mid-screen, clamped to 1..10.
		if(this.m_GameType > 0)
		{
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			this.m_g = (this.m_GameType - 1) * 10;
			this.m_t = (int)((float)(this.m_imgd[this.m_J_Font * 3 + 1]) * this.m_J_Scale_Y);
			// With jscrh 320 and line height 10*1.5 = 15, the space is 320-90-160 = 70, and
			// integer 70/15 gives "Top 4".
			this.m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
			this.m_l = (int)((float)(Math.floor((float)(this.m_s / this.m_t))));
			if(this.m_l < 1)
			{
				this.m_l = 1;
			}
			if(this.m_l > 10)
			{
				this.m_l = 10;
			}
			String t_ftxto = "Top " + String.valueOf(this.m_l);
			if(this.m_l == 1)
			{
				t_ftxto = "Highscore";
			}
			this.m_m = 0;
			while(this.m_m <= this.m_l - 1)
			{
				// Each row is the score right-aligned in 11 characters, joined with the
				// two-character "\\n" sequence that p_Text treats as a line break.
				t_ftxto = t_ftxto + "\\n" + p_rstr(this.m_High[this.m_g + this.m_m],11," ");
				this.m_m = this.m_m + 1;
			}
			if(!((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && this.m_MenuSelect < 4)
			{
				p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - (float)(this.m_MenuIn * 4)),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			this.m_g += 30;
			t_ftxto = "Last " + String.valueOf(this.m_l);
			if(this.m_l == 1)
			{
				t_ftxto = "Last";
			}
			this.m_m = 0;
			while(this.m_m <= this.m_l - 1)
			{
				t_ftxto = t_ftxto + "\\n" + p_rstr(this.m_High[this.m_g + this.m_m],11," ");
				this.m_m = this.m_m + 1;
			}
			if(!((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && this.m_MenuSelect < 4)
			{
				p_Text(20.0f + (bb_.g_jscrw - this.m_BarWide - (float)(this.m_MenuIn * 4)),20.0f + bb_.g_jscrh / 2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		// A flick adds velocity to the aim, and the velocity decays to three quarters each frame
		// until it falls below 1.
		if(this.m_MenuAccel != 0.0f)
		{
			this.m_MenuScrollAim += this.m_MenuAccel;
			this.m_MenuAccel *= 0.75f;
			if(bb_math.g_Abs2(this.m_MenuAccel) < 1.0f)
			{
				this.m_MenuAccel = 0.0f;
			}
		}
		// The visible angle eases an eighth of the way toward the aim and snaps once within half a
		// degree.
		if(this.m_MenuScrollAim != this.m_MenuScroll)
		{
			this.m_MenuScroll -= (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
			if(bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 0.5f)
			{
				this.m_MenuScroll = this.m_MenuScrollAim;
			}
		}
		// Wheel centre near the bottom left, offset by the slide-in so the wheel enters from
		// off-screen.
		this.m_y = (int)(bb_.g_jscrh - 64.0f - (float)(this.m_MenuIn) * 8.0f);
		this.m_x = this.m_MenuIn * 12 + 38;
		if( !((this.m_OptionsOn) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_BadgesOn) != 0))
		{
			p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(this.m_CogOpt == 0)
			{
				p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			p_SetRot(0.0f);
			p_SetSize(0.5f,-3717.0f);
			p_DrawImg(85,(float)(this.m_x),(float)(this.m_y),1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			if(this.m_CogOpt == 0)
			{
				// The cog turns only while it has focus.
				this.m_CogSpin = (this.m_CogSpin + 0.3f) % 360.0f;
			}
			p_SetRot(this.m_CogSpin);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),8.0f);
			p_SetRot(-this.m_CogSpin * 2.0f);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),9.0f);
			p_SetRot(this.m_CogSpin * 4.0f);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),10.0f);
			// Tapping the cog opens the options panel; OnUpdate then keeps m_kdis and m_mdis set
			// while it is open.
			if(((p_MouseIn_Centered((float)(this.m_x),(float)(this.m_y),64.0f,64.0f)) != 0) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				this.m_OptionsOn = 1;
				this.m_mdis = 1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				this.m_CogOpt = 0;
			}
			p_SetCol(255.0f,255.0f,255.0f,0.25f);
			if(this.m_CogOpt == 1)
			{
				p_SetCol(255.0f,255.0f,255.0f,0.8f);
			}
			p_SetSize(1.5625f,-3717.0f);
			p_SetRot(this.m_MenuScroll);
			p_DrawImg(85,(float)(this.m_x),(float)(this.m_y),3.0f);
			if(!((this.m_mdAll) != 0))
			{
				this.m_mcx = -1;
			}
			// Dragging around the wheel spins it
			if(((p_MouseIn_Centered((float)(this.m_x),(float)(this.m_y),500.0f,500.0f)) != 0) && !((p_MouseIn_Centered((float)(this.m_x),(float)(this.m_y),64.0f,64.0f)) != 0) && this.m_mdis < 1)
			{
				if(this.m_mcx == -1)
				{
					this.m_mcx = this.m_mx;
					this.m_mcy = this.m_my;
				}
				if(this.m_mcx > -1)
				{
					// Horizontal and vertical finger movement both spin the wheel. Moving 8 units
					// left gives (8)*0.25 = 2 and lowers the velocity by 2, with velocity held to
					// ±40.
					this.m_dx = (float)(this.m_mcx - this.m_mx + (this.m_mcy - this.m_my)) * 0.25f;
					this.m_MenuAccel -= this.m_dx;
					if(this.m_MenuAccel < -40.0f)
					{
						this.m_MenuAccel = -40.0f;
					}
					if(this.m_MenuAccel > 40.0f)
					{
						this.m_MenuAccel = 40.0f;
					}
					// A drag of more than one unit sets both debounces to -1, which blocks taps on
					// items but lets the drag continue.
					if(bb_math.g_Abs2(this.m_dx) > 1.0f)
					{
						this.m_mdis = -1;
						this.m_kdis = -1;
					}
					this.m_CogOpt = 1;
					this.m_mcx = this.m_mx;
					this.m_mcy = this.m_my;
				}
			}
			// g_MenuSet holds name and description pairs, so the item count is half its length.
			// Items start above m_MenuExit, so the item at -1 appears only when g_isOuya is 1.
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet) / 2;
			int t_MenuExit = -1;
			// When g_isOuya is 1, item -1 is drawn as an icon, and choosing it calls
			// bb_std_lang.error further down.
			if(bb_.g_isOuya == 1)
			{
				t_MenuExit = -2;
			}
			this.m_e = this.m_MenuSelect;
			p_ResetDraw();
			this.m_d = this.m_MenuSelect - 3;
			// Only items within three of the selection are visited, and only those from above the
			// exit limit up to index 2 are drawn.
			while(this.m_d <= this.m_MenuSelect + 3)
			{
				if(this.m_d > t_MenuExit && this.m_d < 3)
				{
					this.m_u = this.m_d % t_topmen;
					// Each item sits 32 degrees from the next. With selection 1 and the scroll
					// settled at -32, item 1 is at angle 48 and gets cy (45-3)*1.5 = 63, pushing
					// it out to radius 179, while item 0 at angle 16 gets cy (45-29)*1.5 = 24.
					this.m_cx = this.m_d * 32.0f + 48.0f + this.m_MenuScroll;
					this.m_cy = bb_math.g_Abs2(this.m_cx - 45.0f);
					if(this.m_cy > 45.0f)
					{
						this.m_cy = 45.0f;
					}
					this.m_cy = 45.0f - this.m_cy;
					this.m_cy *= 1.5f;
					// While spinning, the ends push back: item 2 drifting out of range sets
					// velocity 4, and item 0 passing 60 degrees sets -4.
					if(bb_math.g_Abs2(this.m_MenuAccel) > 0.05f)
					{
						if((this.m_cx < 30.0f || this.m_cx > 200.0f) && this.m_d == 2)
						{
							this.m_MenuAccel = 4.0f;
						}
						if(this.m_cx > 60.0f && this.m_cx < 200.0f && this.m_d == 0)
						{
							this.m_MenuAccel = -4.0f;
						}
						// While spinning, whichever item passes through angles 30 to 60 becomes
						// selected; after a tap, only jumps of more than one item are taken.
						if((this.m_cx > 30.0f && this.m_cx < 60.0f) && this.m_d != this.m_e && (!((this.m_MenuTap) != 0) || bb_math.g_Abs(this.m_MenuSelect - this.m_d) > 1))
						{
							this.m_MenuSelect = this.m_d;
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
					// Angle 0 points straight up from the centre; the radius is 116 plus the bulge
					// cy.
					this.m_dx = this.m_x + (float)(Math.sin(this.m_cx * bb_std_lang.D2R)) * (116.0f + this.m_cy);
					this.m_dy = this.m_y - (float)(Math.cos(this.m_cx * bb_std_lang.D2R)) * (116.0f + this.m_cy);
					p_SetSize(0.75f,-3717.0f);
					p_Alpha(1.0f);
					if(this.m_MenuSelect == this.m_d)
					{
						p_SetSize(1.0f + this.m_cy / 60.0f,-3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.75f,-3717.0f);
					}
					if(this.m_CogOpt != 1)
					{
						p_Alpha(0.3f);
					}
					p_SetRot((this.m_cx - 55.0f) / 2.0f);
					// Items use button frames 0 to 5 in turn and show their name from the even
					// entries of g_MenuSet.
					this.m_s = this.m_d % 6;
					if(this.m_d > -1)
					{
						p_DrawImg(95,this.m_dx,this.m_dy,(float)(this.m_s));
						p_SetSize(this.m_J_Scale_X * 1.5f,-3717.0f);
						p_Text(this.m_dx,this.m_dy,bb_.g_MenuSet[this.m_u * 2],1.0f,1.0f,0);
					}
					if(this.m_d == -1)
					{
						p_SetSize(this.m_J_Scale_X * 2.0f,-3717.0f);
						p_SetCol(255.0f,180.0f,180.0f,-3717.0f);
						p_DrawImg(97,this.m_dx,this.m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					}
					// The odd entry after the selected name is its description, shown on screens
					// wider than 600.
					if(this.m_d == this.m_MenuSelect)
					{
						this.m_q = this.m_u * 2 + 1;
					}
					// A tap on the selected item starts it only once the wheel is within 2 degrees
					// of its aim, so a tap during a spin is not taken as a start.
					if(((p_MouseIn_Radius(this.m_dx,this.m_dy,64.0f,64.0f)) != 0) && !((this.m_mdis) != 0) && this.m_mdAll > 0 && !((this.m_MenuTap) != 0) && this.m_MenuSelect == this.m_d && bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 2.0f && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
					{
						this.m_MenuSelect = this.m_d;
						this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
						this.m_CogOpt = 1;
						this.m_mdis = 1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play = true;
					}
					// A tap on another item selects it and centres it, setting m_MenuTap and a -1
					// debounce so the same touch neither starts it nor is undone by the spin rule.
					if(((p_MouseIn_Radius(this.m_dx,this.m_dy,52.0f,52.0f)) != 0) && this.m_mdis < 1 && !((this.m_MenuTap) != 0) && this.m_mdAll > 0 && this.m_MenuSelect != this.m_d && bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 2.0f && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
					{
						this.m_MenuSelect = this.m_d;
						this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
						this.m_CogOpt = 1;
						this.m_mdis = -1;
						this.m_MenuTap = 1;
						p_PlaySFX(99,1.0f,1.0f,0.0f);
					}
				}
				this.m_d = this.m_d + 1;
			}
			p_ResetDraw();
			// Key repeat: m_plr[21] counts down to the next repeat, m_plr[22] is the shrinking delay
			if(!((p_PlayKey(0,1,0)) != 0) && !((p_PlayKey(8,1,0)) != 0))
			{
				this.m_plr[21] = 0.0f;
				this.m_plr[22] = 30.0f;
			}
			if(((p_PlayKey(0,1,0)) != 0) || ((p_PlayKey(8,1,0)) != 0))
			{
				this.m_plr[21] = this.m_plr[21] - 1.0f;
				if(this.m_plr[21] < 0.0f)
				{
					this.m_kdis = 0;
				}
			}
			if(this.m_CogOpt == 1)
			{
				if(bb_.g_jscrw > 600.0f && this.m_MenuSelect > -1)
				{
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,bb_.g_jscrh - 52.0f - (float)(this.m_MenuIn * 3),bb_.g_MenuSet[this.m_q],0.0f,0.0f,0);
				}
				// Stepping uses m_plr[22] as the wait before the next repeat: it goes 30, 18, 6
				// and then stays at 3 while held, and resets to 30 on release.
				if(((p_PlayKey(0,1,0)) != 0) && !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && this.m_MenuSelect > t_MenuExit + 1 && this.m_plr[21] < 1.0f && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
				{
					this.m_plr[21] = this.m_plr[22];
					this.m_plr[22] = this.m_plr[22] - 12.0f;
					if(this.m_plr[22] < 3.0f)
					{
						this.m_plr[22] = 3.0f;
					}
					this.m_kdis = 1;
					this.m_mdis = 1;
					this.m_MenuSelect -= 1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
				}
				// Moving down is limited to index 2, the last wheel item.
				if(((p_PlayKey(8,1,0)) != 0) && !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && this.m_MenuSelect < 2 && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
				{
					this.m_plr[21] = this.m_plr[22];
					this.m_plr[22] = this.m_plr[22] - 12.0f;
					if(this.m_plr[22] < 3.0f)
					{
						this.m_plr[22] = 3.0f;
					}
					this.m_kdis = 1;
					this.m_mdis = 1;
					this.m_MenuSelect += 1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
				}
			}
			// Left and right move focus between cog (0), wheel (1) and side panel (2).
			if(((p_PlayKey(3,1,0)) != 0) && (this.m_CogOpt > 0) && !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				this.m_CogOpt -= 1;
				this.m_mdis = 1;
				this.m_kdis = 1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(((p_PlayKey(5,1,0)) != 0) && (this.m_CogOpt < 2) && !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				this.m_CogOpt += 1;
				this.m_mdis = 1;
				this.m_kdis = 1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Any of the three action buttons acts as a tap on whatever has focus.
			if(((p_PlayKey(10,1,0)) != 0 || (p_PlayKey(11,1,0)) != 0 || (p_PlayKey(12,1,0)) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				t_Play = true;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				this.m_kdis = 1;
			}
			// Game type is the wheel selection plus one, clamped to 1..3, so the score lists and
			// LoadGame follow the wheel.
			this.m_GameType = this.m_MenuSelect + 1;
			if(this.m_GameType < 1)
			{
				this.m_GameType = 1;
			}
			if(this.m_GameType > 3)
			{
				this.m_GameType = 3;
			}
			if( !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				if(t_Play && (this.m_CogOpt) == 0)
				{
					this.m_OptionsOn = 1;
					this.m_mdis = 1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					this.m_CogOpt = 0;
					this.m_kdis = 1;
				}
				if(t_Play && (this.m_CogOpt) == 1)
				{
					if(this.m_MenuSelect == -1)
					{
						bb_std_lang.error("");
					}
					// m_KeyPadMouse records how the game was started: 2 by touch, 0 by a keyboard
					// or m_but action (the controller -1 check), otherwise 1. p_Text uses it to
					// choose and flash button glyphs.
					if(this.m_mdAll > 0)
					{
						this.m_KeyPadMouse = 2;
					}
					if(this.m_mdAll == 0)
					{
						this.m_KeyPadMouse = 1;
						if(((p_PlayKey(10,0,-1)) != 0) || ((p_PlayKey(11,0,-1)) != 0) || ((p_PlayKey(12,0,-1)) != 0) || ((p_PlayKey(13,0,-1)) != 0) || ((p_PlayKey(14,0,-1)) != 0) || ((p_PlayKey(15,0,-1)) != 0))
						{
							this.m_KeyPadMouse = 0;
						}
					}
					this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
					this.m_mdis = 1;
					this.m_kdis = 1;
					this.m_GameMode = 11;
				}
				// Focus on the side panel opens the badge panel instead of a game.
				if(t_Play && (this.m_CogOpt) == 2)
				{
					this.m_mdis = 1;
					this.m_kdis = 1;
					this.m_BadgesOn = 1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		p_ResetDraw();
		p_SetSize(0.25f,-3717.0f);
		if(this.m_CogOpt == 2)
		{
			p_SetSize(0.35f,-3717.0f);
		}
		p_DrawImg(93,bb_.g_jscrw - this.m_BarWide / 2.0f,32.0f,0.0f);
		p_ResetDraw();
		if( !((this.m_BadgesOn) != 0))
		{
			this.m_BadgeSel = 0;
		}
		if((this.m_BadgesOn) == 1)
		{
			// Credits scroll up 0.3 per frame, or 1.8 with up or down held; every 16 units the
			// offset wraps and the first line index moves on by one.
			this.m_credscrA -= 0.3f;
			if(((p_PlayKeyAll(8,1)) != 0) || ((p_PlayKeyAll(0,1)) != 0))
			{
				this.m_credscrA -= 1.5f;
			}
			if(this.m_credscrA < -16.0f)
			{
				this.m_credscrA += 16.0f;
				this.m_credscrB += 1;
			}
			this.m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
			this.m_n = -3;
			while(this.m_n <= 4)
			{
				// Lines fade with their distance from the middle and are fully clear 52 units
				// away: |offset|/40 - 0.3 reaches 1 at 52.
				float t_fp = bb_math.g_Abs2((this.m_n * 16 + this.m_credscrA) / 40.0f) - 0.3f;
				if(t_fp < 0.0f)
				{
					t_fp = 0.0f;
				}
				if(t_fp > 1.0f)
				{
					t_fp = 1.0f;
				}
				p_Alpha(1.0f - t_fp);
				// Java's % keeps the sign of the left side, so negative indexes are wrapped into
				// range by hand.
				this.m_m = (this.m_n + this.m_credscrB) % this.m_t;
				if(this.m_m < 0)
				{
					this.m_m = this.m_t + this.m_m;
				}
				p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 160.0f),bb_.g_jscrh / 2.0f + 24.0f - 24.0f * t_fp + (float)(this.m_n * 16) + this.m_credscrA,bb_.g_CreditText[this.m_m],0.8f,0.8f,0);
				this.m_n = this.m_n + 1;
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717.0f);
			this.m_y = 16;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),"Debug Stats",2.0f,1.0f,0);
			this.m_y = this.m_y + 16;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),"Engine",2.0f,1.0f,0);
			this.m_y = this.m_y + 12;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),String.valueOf((int)((float)(Math.floor(bb_.g_jscrw)))) + "x" + String.valueOf((int)((float)(Math.floor(bb_.g_jscrh)))),2.0f,1.0f,0);
			this.m_y = this.m_y + 16;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),"Screen",2.0f,1.0f,0);
			this.m_y = this.m_y + 12;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),String.valueOf((int)((float)(Math.floor((float)(bb_app.g_DeviceWidth()))))) + "x" + String.valueOf((int)((float)(Math.floor((float)(bb_app.g_DeviceHeight()))))),2.0f,1.0f,0);
			this.m_y = this.m_y + 16;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),"FPS",2.0f,1.0f,0);
			this.m_y = this.m_y + 12;
			p_Text(bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 20.0f),(float)(this.m_y),String.valueOf((int)((float)(Math.floor((float)(this.m_fpsua))))) + " : " + String.valueOf((int)((float)(Math.floor((float)(this.m_fpsra))))),2.0f,1.0f,0);
			this.m_y = this.m_y + 12;
			this.m_n = 0;
			while(this.m_n <= 10)
			{
				p_Ink(this.m_n,1.0f);
				p_Alpha(0.3f);
				// Eleven palette-coloured circles orbit at radius 100, 24 degrees apart, moving
				// with the credit scroll.
				float t_dx = bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 150.0f) + (float)(Math.sin((this.m_credscrB + -this.m_credscrA / 16.0f + this.m_n * 6) * 4.0f * bb_std_lang.D2R)) * 100.0f;
				float t_dy = bb_.g_jscrh / 2.0f + -(float)(Math.cos((this.m_credscrB + -this.m_credscrA / 16.0f + this.m_n * 6) * 4.0f * bb_std_lang.D2R)) * 100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				this.m_n = this.m_n + 1;
			}
			// Any action key or any touch closes the badge panel.
			if(((p_PlayKeyAll(10,1)) != 0 || (p_PlayKeyAll(11,1)) != 0 || (p_PlayKeyAll(12,1)) != 0 || (p_PlayKeyAll(13,1)) != 0 || this.m_mdAll > 0) && !((this.m_kdis) != 0) && !((this.m_mdis) != 0))
			{
				this.m_BadgesOn = 0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				this.m_kdis = 1;
				this.m_mdis = 1;
			}
			float t_dx = bb_.g_jscrw - this.m_BarWide + bb_.g_jscrw * 0.3f;
			float t_dy = bb_.g_jscrh - 64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_dx,t_dy,12.0f);
			p_Text(t_dx + 32.0f,t_dy + 16.0f,"Coded in",0.0f,0.0f,0);
			p_Text(t_dx + 32.0f,t_dy + 28.0f,"Monkey-X.com",0.0f,0.0f,0);
		}
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs) {
		return 0;
	}
	public final int p_GC_Badges() {
		return 0;
	}
	// Inserts the score into the top ten of the current game type and pushes it onto the recent-scores list
	public final int p_LoadMenu() {
		// The insertion point is the first top-ten entry that the score is strictly greater than.
		// With entries 500, 300, 100, 0..., a score of 300 lands third and 100 moves to fourth; no
		// insertion happens if it beats none.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n=m_n+1;
		}
		// Entries from the insertion point down shift by one, and the tenth entry is lost.
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n=m_n-1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		// Reports the current best for the type; the call returns without doing anything.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// The recent list always shifts, the newest score goes first, and the updated table is
		// saved at once.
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
	/**
	 * Quit confirmation screen for mode 4: action 10 returns to the menu, while 11, 12 or back
	 * call bb_std_lang.error. Input is ignored until both debounces clear, so the press that
	 * opened the screen cannot answer it.
	 */
	public final int p_OuyaQuit() {
		p_CLS2D(220.0f,220.0f,200.0f,-1.0f);
		p_SetCol(0.0f,0.0f,128.0f,-3717.0f);
		p_Rect(32.0f,32.0f,bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f);
		p_SetCol(255.0f,0.0f,0.0f,0.4f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,3.0f,3.0f);
		p_Oval(bb_.g_jscrw-48.0f,bb_.g_jscrh-16.0f,2.0f,2.0f);
		p_Oval(bb_.g_jscrw-49.0f,bb_.g_jscrh-17.0f,1.0f,1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=64;
		m_y=(int)(bb_.g_jscrh*0.3f);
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
		// The debounce test keeps the back press that switched to mode 4 from immediately choosing
		// quit.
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
	/**
	 * Loading screen. With 1 it draws three rings of 11 fading dots around the logo at 0.45, 0.4
	 * and 0.35 of the shorter side, 120 degrees apart; with 0 it draws once, returns to the menu
	 * and restarts loading.
	 */
	public final int p_WaitStart(int t_fn) {
		p_DoBG(0,0,0,-123.0f);
		m_u=(int)bb_.g_jscrw;
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)bb_.g_jscrh;
		}
		// The rings turn 3 degrees per frame, and each dot trails the next by 4 degrees.
		m_wr+=3;
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(0.0f,125.0f,255.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.45f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.45f,16.0f,16.0f);
				m_n=m_n+1;
			}
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717);
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		p_ResetDraw();
		if(t_fn==1){
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.4f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+120+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.4f,12.0f,12.0f);
				m_n=m_n+1;
			}
			m_n=0;
			while(m_n<=10){
				p_SetCol(255.0f,125.0f,0.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.35f,bb_.g_jscrh*0.5f-(float)Math.cos((float)(m_wr+240+m_n*4)*bb_std_lang.D2R)*(float)(m_u)*0.35f,8.0f,8.0f);
				m_n=m_n+1;
			}
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(1.0f,-3717);
		p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-32.0f,"Loading...",1.0f,1.0f,0);
		// Mode 5 uses this to reload assets: Reload sets m_J_Loader to 1, so the staged loader
		// runs before the menu shows.
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	/**
	 * Builds a control vector in -1..1 from touch drag, left stick or keys. Touch uses the first
	 * touch point as an anchor; keys ramp up 0.15 per frame and fall back 0.2 per frame, so
	 * tapping right for 4 frames gives 0.6, then 0.4, 0.2 and 0 after release.
	 */
	public final int p_AnalogueControl() {
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			if(m_mcx>-1){
				// Every 72 units of drag from the anchor is full deflection, so a finger 36 units
				// right gives 0.5. Below 0.1 on both axes is treated as centred.
				m_ControlX=((float)(m_mx)-(float)(m_mcx))/72.0f;
				m_ControlY=((float)(m_my)-(float)(m_mcy))/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				// When the finger is more than 64 units away, the anchor follows it by 4 units per
				// frame, so a long drag does not need the finger to come all the way back.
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
		// A stick past 0.2 on either axis replaces the touch value.
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// The ramped values live in m_ControlX2 and m_ControlY2 so they persist between frames,
		// while m_ControlX and m_ControlY are rebuilt each call.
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
		// Both the outputs and the ramp state are held to -1..1.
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
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Floors a random float in [a, b+0.99), giving whole numbers from a to b inclusive; Rand(3,5)
	 * yields 3, 4 or 5.
	 */
	public final int p_Rand(float t_fa,float t_fb) {
		return (int)((float)Math.floor(bb_random.g_Rnd2(t_fa,0.99f+t_fb)));
	}
	/**
	 * Builds the next layer of cells, each starting above the screen so it drops into place, and
	 * moves on to the next level. Spawn delays shorten with level: at level 3 the first spawn
	 * waits 180 and the interval is 45, with floors of 100 and 30.
	 */
	public final int p_NewLay() {
		int t_offy=0;
		int t_gap=0;
		m_plr[98]=m_plr[98]+1.0f;
		m_plr[97]=160.0f;
		m_LevW=(int)(bb_.g_jscrw/16.0f);
		m_LevH=(int)(bb_.g_jscrh/16.0f);
		m_plr[37]=0.0f;
		// Level 1 waits 220 frames for the first spawn; each further level takes 20 off, down to
		// 100.
		m_plr[45]=240.0f-m_plr[98]*20.0f;
		if(m_plr[45]<100.0f){
			m_plr[45]=100.0f;
		}
		m_plr[46]=60.0f-m_plr[98]*5.0f;
		if(m_plr[46]<30.0f){
			m_plr[46]=30.0f;
		}
		// Platform rows start at row 3, 4 or 5 and repeat every 5 rows, since (int)Rnd(5,6) is
		// always 5.
		t_offy=(int)(bb_random.g_Rnd2(3.0f,6.0f));
		t_gap=(int)(bb_random.g_Rnd2(5.0f,6.0f));
		m_y=0;
		while(m_y<=m_LevH){
			m_x=0;
			while(m_x<=m_LevW){
				m_s=0;
				// Side columns and the bottom row are type 1, with no offset, so they never drop
				// in.
				if(m_x==0 || m_x==m_LevW || m_y==m_LevH){
					m_s=1;
				}
				m_grid[(m_y*100+m_x)*10+2]=-bb_.g_jscrh;
				m_grid[(m_y*100+m_x)*10+4]=bb_random.g_Rnd2(16.0f,32.0f);
				// For the first two layers, the row two above the bottom is a full floor.
				if(m_y==m_LevH-2 && m_plr[25]<2.0f){
					m_s=2;
				}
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
			// Rows at offy, offy+5, offy+10 and so on become platforms from column 2 to LevW-2.
			if((m_y-t_offy)%t_gap==0 && m_y>=t_offy){
				m_h=0;
				m_t=(int)(bb_random.g_Rnd2(0.0f,3.0f));
				m_x=2;
				while(m_x<=m_LevW-2){
					m_s=2;
					m_h-=1;
					if(m_h<0){
						m_t-=1;
					}
					// A hole of 2 to 4 cells starts with a 1-in-5 chance once the previous hole
					// has ended and its cooldown of 2 or 3 cells has passed.
					if(bb_random.g_Rnd2(0.0f,5.0f)<1.0f && m_h<1 && m_t<1){
						m_h=(int)(bb_random.g_Rnd2(2.0f,5.0f));
						m_t=(int)(bb_random.g_Rnd2(2.0f,4.0f));
					}
					if(m_h>0){
						m_s=0;
					}
					// Columns 4 to 6 and LevW-6 to LevW-4 are always solid, so every platform row
					// has landing spots near both sides.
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
		// Counts layers built and resets the counter that PushFloor decrements for each cell first
		// stood on.
		m_plr[25]=m_plr[25]+1.0f;
		m_plr[50]=50.0f;
		return 0;
	}
	/**
	 * Returns 1 for type-1 cells and for the two side columns whatever they hold. Positions
	 * outside the grid return 0, so they never block movement.
	 */
	public final int p_isWall(int t_fx,int t_fy) {
		int t_fn=0;
		if(t_fx<0 || t_fy<0 || t_fx>m_LevW || t_fy>m_LevH){
			t_fn=0;
		}else{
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
	/**
	 * Cells of type 1 or 2 support the player; positions outside the grid are not solid.
	 */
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
	/**
	 * Plays sfx/<name>.ogg when music streaming exists; "-1" replays the last tune, and an empty
	 * name does nothing. Set[5] of 1 or 3 allows music, while PlaySFX allows 1 or 2, so 1 enables
	 * both, 2 sound only and 3 music only.
	 */
	public final int p_PlayTune(String t_fname,int t_floop) {
		if(bb_.g_HasMusicStream!=0){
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
				// Set[7] picks the music volume: 0 full, 1 at 0.7, 2 at 0.4, 3 silent.
				if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
					bb_audio.g_PlayMusic(t_fname,t_floop);
					m_J_MusicPlaying=1;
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
	/**
	 * Scans every slot and returns the offset of the last free one found, or -1 when all are
	 * taken, in which case the caller adds nothing.
	 */
	public final int p_FreeParticle() {
		int t_fc=-1;
		for(int t_fn=0;t_fn<=m_MostParticles;t_fn=t_fn+1){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
		}
		return t_fc;
	}
	/**
	 * Fills a free particle with position, drift velocity, a random angle and spin, and life
	 * t_flife+1. DoParticles subtracts at least 0.01 per frame from the life, so 0 gives a
	 * 100-frame particle.
	 */
	public final int p_AddParticle(int t_fType,float t_fx,float t_fy,float t_fgx,float t_fgy,int t_fparam,int t_fparam2,int t_flife) {
		int t_ff=0;
		t_ff=p_FreeParticle();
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
	/**
	 * Adds to the score and floats the amount up from the given point as a type-99 number
	 * particle.
	 */
	public final int p_Gimme(int t_fScore,float t_fx,float t_fy) {
		m_Score+=t_fScore;
		p_AddParticle(99,t_fx,t_fy,0.0f,-0.25f,t_fScore,3,0);
		return 0;
	}
	/**
	 * Called each frame the player stands on a cell. On the first touch of a cell above the bottom
	 * row it counts the combo, starts the tune on first scoring, and awards the combo as score, so
	 * three fresh cells in a row score 1+2+3 = 6. Returns 1 if the cell is solid.
	 */
	public final int p_PushFloor(int t_fx,int t_fy) {
		int t_fn=0;
		int t_fn2=0;
		if(t_fx<0 || t_fy<0 || t_fx>m_LevW || t_fy>m_LevH){
			t_fn=0;
		}else{
			t_fn=0;
			t_fn2=(int)(m_grid[(t_fy*100+t_fx)*10]);
			// A crumble timer of 0 marks a cell not yet stood on, and the bottom row never scores.
			if(m_grid[(t_fy*100+t_fx)*10+1]==0.0f && t_fy<m_LevH){
				m_plr[37]=m_plr[37]+1.0f;
				if(m_mplay==0){
					m_mplay=1;
					p_PlayTune("Agile",0);
				}
				m_t=(int)(m_plr[37]);
				m_plr[50]=m_plr[50]-1.0f;
				if(m_plr[50]==0.0f){
					p_PlaySFX(9,1.0f,1.0f,0.0f);
				}
				p_Gimme(m_t,(float)(t_fx)*16.0f,(float)(t_fy)*16.0f);
				p_PlaySFX(p_Rand(3.0f,5.0f),bb_random.g_Rnd2(0.8f,1.3f),1.0f,0.0f);
			}
			// Standing adds four times the crumble rate per frame; with Game adding the rate
			// again, a cell at rate 1 crumbles after about 72 frames.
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
	/**
	 * Returns the offset of the first free object slot up to t_MaxObj, or -1. Setting the counter
	 * to 500 ends the search at the first hit.
	 */
	public final int p_FreeObj(int t_MaxObj){
		int t_ff=-1;
		int t_fn=0;
		while(t_fn<=t_MaxObj){
			if(m_obj[t_fn*10]==0.0f){
				t_ff=t_fn*10;
				t_fn=500;
			}
			t_fn+=1;
		}
		return t_ff;
	}
	/**
	 * Launches a particle in a direction in degrees, 0 meaning straight up; -3717 for direction or
	 * power picks random ones.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// sin and -cos of the angle give screen velocity, so 90 degrees at power 5 moves 5
			// units right per frame.
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			// Type 3 stores a floor height near its start in the angle slot and does not spin;
			// DoParticles bounces it off that height.
			if(t_ftype==3){
				m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
				m_Part[t_ff+6]=0.0f;
			}
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
		}
		return 0;
	}
	/**
	 * Moves, draws and ages every particle, scaled by t_fz and offset by the scroll. Life doubles
	 * as alpha, capped at 1, and a particle is freed when its life drops below 0.
	 */
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		int t_apart=0;
		while(t_apart<=m_MostParticles){
			int t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]+=m_Part[t_ID2+3];
				m_Part[t_ID2+2]+=m_Part[t_ID2+4];
				m_Part[t_ID2+5]+=m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
				}
				// Type 3 particles fall with drag and jump up by 1 to 3 whenever they pass below
				// their stored floor.
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
				// Types 1 to 9 draw a frame of the parts sheet, 16 a grid-snapped 16-unit block,
				// and 99 its stored number.
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(96,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==16.0f){
					p_Ink((int)(m_Part[t_ID2+8]),1.0f);
					p_Rect((float)Math.floor((m_Part[t_ID2+1]-m_scrx)/16.0f)*16.0f,(float)Math.floor((m_Part[t_ID2+2]-m_scry)/16.0f)*16.0f,16.0f,16.0f);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)(m_Part[t_ID2+9])),1.0f,1.0f,0);
				}
				// Most types lose 0.01 life per frame (100 frames from 1.0); type 4 loses 0.003
				// (about 333 frames), and type 16 loses both, 0.013.
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				if(m_Part[t_ID2]==4.0f || m_Part[t_ID2]==16.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.003f;
				}
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
			t_apart+=1;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Ordinal text for 1 to 30; any other value gives an empty string.
	 */
	public final String p_Nth(int n){
		String t_fout="";
		if(n==1){
			t_fout="1st";
		}else if(n==2){
			t_fout="2nd";
		}else if(n==3){
			t_fout="3rd";
		}else if(n==4){
			t_fout="4th";
		}else if(n==5){
			t_fout="5th";
		}else if(n==6){
			t_fout="6th";
		}else if(n==7){
			t_fout="7th";
		}else if(n==8){
			t_fout="8th";
		}else if(n==9){
			t_fout="9th";
		}else if(n==10){
			t_fout="10th";
		}else if(n==11){
			t_fout="11th";
		}else if(n==12){
			t_fout="12th";
		}else if(n==13){
			t_fout="13th";
		}else if(n==14){
			t_fout="14th";
		}else if(n==15){
			t_fout="15th";
		}else if(n==16){
			t_fout="16th";
		}else if(n==17){
			t_fout="17th";
		}else if(n==18){
			t_fout="18th";
		}else if(n==19){
			t_fout="19th";
		}else if(n==20){
			t_fout="20th";
		}else if(n==21){
			t_fout="21st";
		}else if(n==22){
			t_fout="22nd";
		}else if(n==23){
			t_fout="23rd";
		}else if(n==24){
			t_fout="24th";
		}else if(n==25){
			t_fout="25th";
		}else if(n==26){
			t_fout="26th";
		}else if(n==27){
			t_fout="27th";
		}else if(n==28){
			t_fout="28th";
		}else if(n==29){
			t_fout="29th";
		}else if(n==30){
			t_fout="30th";
		}
		return t_fout;
	}
	/**
	 * Draws the rolling score, the next score to beat, and one icon per m_plr[99], unless
	 * screenshot mode hides them.
	 */
	public final int p_ScoreDisplay(){
		// Integer easing by a sixth: chasing 1000 from 0 shows 166, then 305, and snaps once
		// within 6.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode!=1){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// The scan runs down from 9 and keeps the last match, which is the highest entry the
			// score beats or an empty one. With 500, 300, 100, 0... and a score of 150 it shows
			// "2nd 00000300".
			m_a=9;
			m_b=m_High[(m_GameType-1)*10+9];
			m_m=9;
			while(m_m>=1){
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
				m_m=m_m-1;
			}
			p_SetSize(1.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f,0);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_x=(int)(bb_.g_jscrw/2.0f+64.0f);
			p_SetSize(0.75f,-3717.0f);
			// One icon per whole unit of m_plr[99], spaced 16 units apart to the right of centre.
			m_n=1;
			while(m_n<=m_plr[99]){
				m_x+=16;
				p_DrawImg(97,(float)(m_x),24.0f,11.0f);
				m_n+=1;
			}
			p_ResetDraw();
		}
		return 0;
	}
	// Per-frame game update and draw: scrolling, the grid, player movement and collisions, and the objects.
	public final int p_Game(){
		// The background eases toward dark blue each frame; DoBG also empties the draw list, so
		// this screen's drawing starts here.
		p_DoBG(0,0,80,-123.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-m_dx;
		m_scry=m_scry-m_dy;
		p_AnalogueControl();
		p_ResetDraw();
		p_SetSize(12.0f,-3717.0f);
		p_Alpha(0.15f);
		// The big number behind the grid is m_plr[50], which PushFloor lowers per fresh cell; at
		// zero it is drawn brighter.
		m_s=(int)(m_plr[50]);
		if(m_s<1){
			m_s=0;
			p_Alpha(0.25f);
		}
		p_Text(bb_.g_jscrw/2.0f,bb_.g_jscrh-32.0f,p_rstr(m_s,2,"0"),1.0f,1.0f,0);
		p_ResetDraw();
		// t_fall notes any cell with a non-zero offset, and m_plr[36] notes any cell still moving
		// this frame; together they show when a layer has finished falling away.
		m_plr[36]=0.0f;
		int t_fall=0;
		m_x=0;
		while(m_x<=m_LevW){
			m_y=0;
			while(m_y<=m_LevH){
				m_i=(m_y*100+m_x)*10;
				m_dx=(float)(m_x*16);
				m_dy=(float)(m_y*16)+m_grid[m_i+2];
				if(m_grid[m_i+2]!=0.0f){
					t_fall=1;
				}
				// Negative offset: the cell is dropping in from above, adds its speed each frame,
				// and stops at 0.
				if(m_grid[m_i+2]<0.0f){
					m_grid[m_i+2]=m_grid[m_i+2]+m_grid[m_i+4];
					if(m_grid[m_i+2]>0.0f){
						m_grid[m_i+2]=0.0f;
					}
					m_plr[36]=1.0f;
				}
				// Positive offset: the cell is falling away and keeps moving until it is two
				// screen heights down.
				if(m_grid[m_i+2]>0.0f){
					if(m_grid[m_i+2]<bb_.g_jscrh+bb_.g_jscrh){
						m_grid[m_i+2]=m_grid[m_i+2]+m_grid[m_i+4];
						m_plr[36]=1.0f;
					}
				}
				m_s=(int)(m_grid[m_i]);
				// The bottom row is kept solid, and shows random frames 12 to 17 while the player
				// is not standing on it.
				if(m_y==m_LevH){
					m_grid[m_i]=1.0f;
					m_grid[m_i+1]=0.0f;
					if(m_plr[35]==0.0f){
						m_s=p_Rand(12.0f,17.0f);
					}
				}
				// Crumbling cells show frame 6 + timer/60. At 360 the frame would be 12, so the
				// cell is emptied instead.
				if(m_grid[m_i+1]>0.0f){
					m_s=(int)(6.0f+m_grid[m_i+1]/60.0f);
					m_grid[m_i+1]=m_grid[m_i+1]+m_plr[20];
					if(m_s>11){
						m_s=11;
						m_grid[m_i]=0.0f;
						m_grid[m_i+1]=0.0f;
					}
				}
				if(m_x==0 || m_x==m_LevW){
					m_grid[m_i+2]=0.0f;
				}
				if(m_y==m_LevH){
					m_grid[m_i+2]=0.0f;
				}
				if(m_s>0){
					p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				}
				m_y+=1;
			}
			m_x+=1;
		}
		// Every cell has either settled or finished falling away, so a fresh layer is built unless
		// the game has ended.
		if(t_fall==1 && m_plr[36]==0.0f && m_EndofGame==0){
			p_NewLay();
		}
		m_x=(int)(m_plr[1]);
		m_y=(int)(m_plr[2]);
		m_plr[9]=0.0f;
		m_dx=(float)(m_x)*16.0f;
		m_dy=(float)(m_y)*16.0f;
		// Horizontal intent comes from the analogue control, and a knockback in m_plr[19]
		// overrides it with full left or right while it decays by half the speed multiplier each
		// frame.
		m_dx=m_ControlX;
		if(m_EndofGame!=0){
			m_dx=0.0f;
		}
		if(m_plr[19]<0.0f){
			m_plr[19]=m_plr[19]+0.5f*m_plr[21];
			m_dx=-1.0f;
			if(m_plr[19]>0.0f){
				m_plr[19]=0.0f;
			}
		}
		if(m_plr[19]>0.0f){
			m_plr[19]=m_plr[19]-0.5f*m_plr[21];
			m_dx=1.0f;
			if(m_plr[19]<0.0f){
				m_plr[19]=0.0f;
			}
		}
		if(m_dx<-0.25f){
			m_plr[5]=-1.0f;
		}
		if(m_dx>0.25f){
			m_plr[5]=1.0f;
		}
		// A 0.3 dead zone; facing is updated before it, from 0.25 of deflection.
		if(bb_math.g_Abs2(m_dx)<0.3f){
			m_dx=0.0f;
		}
		// Moving left stops at column 1 or at a wall cell. The counters set here allow a wall jump
		// that pushes right by 8 and slow the fall.
		if(m_dx<0.0f){
			if(m_x<1){
				m_dx=0.0f;
				m_x=1;
				m_plr[7]=2.0f;
				m_plr[8]=2.0f;
				m_plr[9]=8.0f;
			}
			if(m_x>0){
				if(p_isWall(m_x,m_y)!=0){
					m_dx=0.0f;
					m_plr[1]=(float)Math.floor(m_plr[1])+0.99f;
					m_plr[7]=2.0f;
					m_plr[8]=2.0f;
					m_plr[9]=8.0f;
				}
				if(m_plr[2]%1.0f>0.0f && m_plr[2]%1.0f<0.5f){
					if(m_y<m_LevH){
						if(p_isWall(m_x,m_y+1)==6){
							m_dx=0.0f;
							m_plr[1]=(float)Math.floor(m_plr[1])+0.99f;
							m_plr[7]=1.0f;
							m_plr[8]=1.0f;
							m_plr[9]=8.0f;
						}
					}
				}
				if(m_plr[2]%1.0f>0.5f && m_plr[2]%1.0f<1.0f){
					if(m_y<m_LevH){
						if(p_isWall(m_x,m_y-1)!=0){
							m_dx=0.0f;
							m_plr[1]=(float)Math.floor(m_plr[1])+0.99f;
							m_plr[7]=1.0f;
							m_plr[8]=1.0f;
							m_plr[9]=8.0f;
						}
					}
				}
			}
		}
		// Moving right mirrors the left case, stopping at column LevW-2 and setting a push to the
		// left.
		if(m_dx>0.0f){
			if(m_x>m_LevW-2){
				m_dx=0.0f;
				m_x=m_LevW-2;
				m_plr[7]=2.0f;
				m_plr[8]=2.0f;
				m_plr[9]=-8.0f;
			}
			if(m_x<m_LevW-1){
				if(p_isWall(m_x+1,m_y)!=0){
					m_dx=0.0f;
					m_plr[1]=(float)Math.floor(m_plr[1])+0.01f;
					m_plr[7]=1.0f;
					m_plr[8]=1.0f;
					m_plr[9]=-8.0f;
				}
				if(m_plr[2]%1.0f>0.0f && m_plr[2]%1.0f<0.5f){
					if(m_y<m_LevH){
						if(p_isWall(m_x+1,m_y+1)==6){
							m_dx=0.0f;
							m_plr[1]=(float)Math.floor(m_plr[1])+0.01f;
							m_plr[7]=1.0f;
							m_plr[8]=1.0f;
							m_plr[9]=-8.0f;
						}
					}
				}
				if(m_plr[2]%1.0f>0.5f && m_plr[2]%1.0f<1.0f){
					if(m_y<m_LevH){
						if(p_isWall(m_x+1,m_y-1)!=0){
							m_dx=0.0f;
							m_plr[1]=(float)Math.floor(m_plr[1])+0.01f;
							m_plr[7]=1.0f;
							m_plr[8]=1.0f;
							m_plr[9]=-8.0f;
						}
					}
				}
			}
		}
		int t_ledge=0;
		// Gravity adds 0.1 times the speed multiplier per frame up to 2; while touching a wall the
		// fall speed is held at 0.1.
		m_plr[4]=m_plr[4]+0.1f*m_plr[21];
		if(m_plr[8]>0.0f){
			if(m_plr[4]>0.1f){
				m_plr[4]=0.1f;
			}
		}
		if(m_plr[4]>2.0f){
			m_plr[4]=2.0f;
		}
		m_j=0;
		m_k=0;
		// Landing checks the cell under the player's rounded column; when falling onto a solid
		// cell the player snaps to the row, stops, and calls PushFloor.
		if(m_y>-1 && m_y<m_LevH+1){
			m_x=(int)((m_plr[1]+0.5f));
			if(m_y+1>m_LevH-1){
				m_j=1;
			}
			// Landing sets the jump allowance to 3; after the decrement below, the player can
			// still jump for two frames after walking off an edge.
			if(p_isSolid(m_x,m_y+1)!=0){
				if(m_plr[4]>0.0f){
					m_plr[2]=(float)Math.floor(m_plr[2]);
					m_plr[4]=0.0f;
					m_plr[7]=3.0f;
					m_plr[9]=0.0f;
					m_k=1;
					p_PushFloor(m_x,m_y+1);
				}
			}
			if(t_ledge==1){
				if(m_plr[1]%1.0f>0.2f && p_isSolid(m_x-1,m_y+1)!=0){
					if(m_plr[4]>0.0f){
						m_plr[2]=(float)Math.floor(m_plr[2]);
						m_plr[4]=0.0f;
						m_plr[7]=3.0f;
						m_plr[9]=0.0f;
						m_k=1;
						p_PushFloor(m_x-1,m_y+1);
					}
				}
				if(m_plr[1]%1.0f<0.8f && p_isSolid(m_x+1,m_y+1)!=0){
					if(m_plr[4]>0.0f){
						m_plr[2]=(float)Math.floor(m_plr[2]);
						m_plr[4]=0.0f;
						m_plr[7]=3.0f;
						m_plr[9]=0.0f;
						m_k=1;
						p_PushFloor(m_x+1,m_y+1);
					}
				}
			}
		}
		// The player is never allowed below the row above the bottom.
		if(m_plr[2]>(float)(m_LevH)){
			m_plr[2]=(float)(m_LevH-1);
		}
		m_m=0;
		if(bb_math.g_Abs2(m_dx)>0.3f){
			m_m=1;
		}
		// Moves by control*0.3 and fall speed*0.4 cells times the speed multiplier; at 0.65 with
		// full control, x changes by 0.195 cells, about 3.1 units, per frame.
		m_plr[1]=m_plr[1]+m_dx*0.3f*m_plr[21];
		m_plr[2]=m_plr[2]+m_plr[4]*0.4f*m_plr[21];
		// Standing on the bottom row with a combo running blocks jumping.
		m_c=1;
		if(m_j==1 && m_k==1){
			if(m_plr[37]>0.0f){
				m_c=0;
			}
		}
		if(p_PlayKey(10,1,0)==0){
			m_plr[10]=0.0f;
		}
		// A jump needs the button pressed anew (m_plr[10] latches while held), the landing
		// allowance, no cells moving and the game still running; a stored wall push becomes the
		// knockback, giving a wall jump.
		if(p_PlayKey(10,1,0)!=0 && m_plr[7]>0.0f && m_plr[10]==0.0f && t_fall==0 && m_c==1 && m_EndofGame==0){
			m_plr[10]=1.0f;
			m_plr[7]=0.0f;
			m_plr[4]=-1.3f;
			p_PlaySFX(6,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
			if(m_plr[19]==0.0f){
				m_plr[19]=m_plr[9];
			}
		}
		m_dx=m_plr[1]*16.0f;
		m_dy=m_plr[2]*16.0f;
		m_plr[28]=m_dx;
		m_plr[29]=m_dy;
		// Frame 18 standing, 19 to 22 running at one frame per 100 ms, 23 against a wall, and 26
		// or 27 while knocked back.
		m_s=18;
		m_d=1;
		if(m_plr[5]<0.0f){
			m_d=-1;
		}
		p_SetSize((float)(m_d),1.0f);
		if(m_m==1){
			// Java's % can be negative for a negative time, so the frame is wrapped and clamped to
			// 0..3.
			m_s=bb_app.g_Millisecs()%400/100;
			if(m_s<0){
				m_s+=4;
			}
			if(m_s>3){
				m_s=3;
			}
			m_s+=19;
		}
		if(m_plr[8]==2.0f){
			m_s=23;
		}
		if(m_plr[19]==0.0f){
			m_plr[17]=0.0f;
		}
		if(m_plr[17]==1.0f){
			if(m_plr[19]<0.0f){
				m_s=27;
			}
			if(m_plr[19]>0.0f){
				m_s=26;
			}
		}
		p_DrawImg(1,m_dx,m_dy,(float)(m_s));
		// The jump allowance and wall contact count down and stop at 0.
		m_plr[7]=m_plr[7]-1.0f;
		m_plr[8]=m_plr[8]-1.0f;
		if(m_plr[7]<0.0f){
			m_plr[7]=0.0f;
		}
		if(m_plr[8]<0.0f){
			m_plr[8]=0.0f;
		}
		m_plr[35]=0.0f;
		// Reaching the bottom row after scoring on fresh cells ends the run: the tune stops, every
		// grid cell starts falling away, and falling objects nearly stop. If m_plr[50] is still
		// above 0, m_plr[99] drops by one and type-10 objects rain from above; otherwise type-11
		// objects rise from below.
		if(m_j==1 && m_k==1){
			m_plr[35]=1.0f;
			if(m_plr[50]<50.0f && m_mplay==1){
				p_StopTune();
				m_mplay=0;
				m_x=0;
				while(m_x<=m_LevW){
					m_y=0;
					while(m_y<=m_LevH){
						// Setting the offset to the fall speed makes it positive, so the grid loop
						// moves the cell away next frame.
						m_grid[(m_y*100+m_x)*10+2]=m_grid[(m_y*100+m_x)*10+4];
						m_y+=1;
					}
					m_x+=1;
				}
				m_n=0;
				while(m_n<=100){
					if(m_obj[m_n*10+0]>0.0f){
						m_obj[m_n*10+4]=0.01f;
						m_obj[m_n*10+3]=m_obj[m_n*10+3]*0.05f;
					}
					m_n+=1;
				}
				// Each branch fills every free object slot up to 100.
				if(m_plr[50]>0.0f){
					p_PlaySFX(8,1.0f,1.0f,0.0f);
					m_plr[99]=m_plr[99]-1.0f;
					m_m=0;
					while(m_m<=100){
						if(m_obj[m_m*10+0]==0.0f){
							m_obj[m_m*10+0]=10.0f;
							m_obj[m_m*10+1]=bb_random.g_Rnd2(0.0f,bb_.g_jscrw);
							m_obj[m_m*10+2]=bb_random.g_Rnd2(-64.0f,-bb_.g_jscrh);
							m_obj[m_m*10+3]=0.0f;
							m_obj[m_m*10+4]=bb_random.g_Rnd2(6.0f,12.0f);
						}
						m_m+=1;
					}
				}
				if(m_plr[50]<1.0f){
					p_PlaySFX(7,1.0f,1.0f,0.0f);
					m_m=0;
					while(m_m<=100){
						if(m_obj[m_m*10+0]==0.0f){
							m_obj[m_m*10+0]=11.0f;
							m_obj[m_m*10+1]=bb_random.g_Rnd2(0.0f,bb_.g_jscrw);
							m_obj[m_m*10+2]=bb_.g_jscrh+bb_random.g_Rnd2(64.0f,bb_.g_jscrh);
							m_obj[m_m*10+3]=0.0f;
							m_obj[m_m*10+4]=-bb_random.g_Rnd2(6.0f,12.0f);
						}
						m_m+=1;
					}
				}
				m_plr[45]=180.0f;
				m_plr[37]=0.0f;
			}
		}
		// While the tune plays, a spawn timer counts down by the speed multiplier; each spawn
		// waits the interval plus 0 to 60 frames, and the interval shrinks by 2 down to 12.
		if(m_mplay==1){
			m_plr[45]=m_plr[45]-1.0f*m_plr[21];
			if(m_plr[45]<0.0f){
				m_f=p_FreeObj(100);
				if(m_f>-1){
					// Nothing spawns, and the timer stays below zero, until an object slot is
					// free.
					m_plr[45]=m_plr[46]+bb_random.g_Rnd2(0.0f,60.0f);
					m_plr[46]=m_plr[46]-2.0f;
					if(m_plr[46]<12.0f){
						m_plr[46]=12.0f;
					}
					m_s=p_Rand(1.0f,2.0f);
					m_s=2;
					// Objects start from the left edge moving right, or from the right edge moving
					// left when the player is in the left half (m_plr[1] below jscrw/32, half of
					// LevW).
					if(m_plr[1]<bb_.g_jscrw/32.0f){
						m_s=1;
					}
					m_y=(int)((m_plr[2]+bb_random.g_Rnd2(-32.0f,32.0f)));
					m_obj[m_f+0]=1.0f;
					m_obj[m_f+1]=-64.0f;
					if(m_s==1){
						m_obj[m_f+1]=bb_.g_jscrw+64.0f;
					}
					m_obj[m_f+2]=m_plr[2]*16.0f+bb_random.g_Rnd2(-12.0f,6.0f);
					m_obj[m_f+3]=bb_random.g_Rnd2(3.0f,6.0f);
					if(m_s==1){
						m_obj[m_f+3]=-bb_random.g_Rnd2(3.0f,6.0f);
					}
					m_obj[m_f+4]=0.0f;
					p_PlaySFX(1,1.0f,1.0f,0.0f);
				}
			}
		}
		p_ResetDraw();
		m_n=0;
		while(m_n<=100){
			// Type-1 objects move at twice their speed times the multiplier and are freed once
			// well off-screen.
			if(m_obj[m_n*10+0]==1.0f){
				m_i=m_n*10;
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3]*2.0f*m_plr[21];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4]*2.0f*m_plr[21];
				if(m_obj[m_i+4]>0.0f){
					m_obj[m_i+4]=m_obj[m_i+4]+0.2f;
				}
				m_s=25;
				if(m_obj[m_i+3]<0.0f){
					m_s=24;
				}
				p_DrawImg(1,m_obj[m_i+1],m_obj[m_i+2],(float)(m_s));
				if(m_obj[m_i+2]>bb_.g_jscrh+64.0f){
					m_obj[m_i+0]=0.0f;
				}
				if(m_obj[m_i+1]>bb_.g_jscrw+96.0f){
					m_obj[m_i+0]=0.0f;
				}
				if(m_obj[m_i+1]<-96.0f){
					m_obj[m_i+0]=0.0f;
				}
				// A hit within 16 units across and 10 down, by an object not yet hit (y speed 0),
				// knocks the player 12 away in its travel direction, resets the combo, bursts 9
				// particles and sends the object falling.
				if(bb_math.g_Abs2(m_obj[m_i+1]-m_plr[28])<16.0f){
					if(bb_math.g_Abs2(m_obj[m_i+2]-m_plr[29])<10.0f){
						if(m_obj[m_i+4]==0.0f){
							m_d=1;
							if(m_obj[m_i+3]<0.0f){
								m_d=-1;
							}
							m_obj[m_i+3]=-0.5f;
							m_plr[19]=-12.0f;
							if(m_d>0){
								m_obj[m_i+3]=0.5f;
								m_plr[19]=12.0f;
							}
							m_plr[37]=0.0f;
							p_PlaySFX(2,1.0f,1.0f,0.0f);
							m_m=0;
							while(m_m<=8){
								p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],1,9,bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(4.0f,6.0f));
								m_m+=1;
							}
							m_plr[17]=1.0f;
							m_obj[m_i+4]=4.0f;
						}
					}
				}
			}
			// Types 10 and 11 move in a straight line and are freed once 128 units past the edge
			// they are heading toward.
			if(m_obj[m_n*10+0]==10.0f || m_obj[m_n*10+0]==11.0f){
				m_i=m_n*10;
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3]*2.0f*m_plr[21];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4]*2.0f*m_plr[21];
				m_s=31;
				if(m_obj[m_i+0]==11.0f){
					m_s=30;
				}
				p_DrawImg(1,m_obj[m_i+1],m_obj[m_i+2],(float)(m_s));
				if(m_obj[m_i+2]<-128.0f && m_obj[m_i+4]<0.0f){
					m_obj[m_i+0]=0.0f;
				}
				if(m_obj[m_i+2]>bb_.g_jscrh+128.0f && m_obj[m_i+4]>0.0f){
					m_obj[m_i+0]=0.0f;
				}
			}
			m_n+=1;
		}
		// Level banner for 160 frames: it slides in 32 units per frame over the first 30 frames,
		// holds, then slides out over the last 30; at 145 it is 480 units to the right.
		if(m_plr[97]>0.0f){
			m_plr[97]=m_plr[97]-1.0f;
			m_x=0;
			if(m_plr[97]>130.0f){
				m_x=(int)((m_plr[97]-130.0f)*32.0f);
			}
			if(m_plr[97]<30.0f){
				m_x=(int)((m_plr[97]-30.0f)*32.0f);
			}
			m_s=(int)(m_plr[98]);
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			float t_x=bb_.g_jscrw/2.0f;
			p_Text((float)(m_x)+t_x,bb_.g_jscrh/2.0f,"Level "+String.valueOf(m_s),1.0f,1.0f,0);
		}
		// The game ends once m_plr[99] goes below zero; GameOver then runs its ending sequence.
		if(m_plr[99]<0.0f){
			m_EndofGame=1;
		}
		p_DoParticles(1.0f);
		p_ScoreDisplay();
		return 0;
	}
	// Draws the image and returns 1 if any active touch lies inside its scaled bounds
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// Bounds come from the stored size times RetinaD and scale, so the hit area matches
			// the drawn size; a touch counts only while m_mdAll is set. The result is also left in
			// the shared field m_o.
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	// Queues a line entry (15 floats) in the sprite buffer using the current draw state
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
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
	 * Pause overlay. It slides in and out through m_PausedIn, lets the player steer a decorative
	 * trail, offers resume, quit and options as buttons or as a keyboard selection, and adjusts
	 * the overscan when g_isOuya is 1.
	 */
	public final int p_PauseMenu(){
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		// The backdrop darkens as the panel comes in, with alpha proportional to |m_PausedIn| over
		// 0.8 of the height.
		p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The slide moves 24 units per frame; with jscrh 320 it goes from -64 to past 160 in 10
		// frames. Sliding out clears m_Paused once below -32.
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
		// The trail head orbits the area right of centre at radius t_fd - wave, plus a smaller
		// circle of radius wave turning at m_PausePulse degrees per frame.
		float t_fx=bb_.g_jscrw/2.0f+96.0f;
		float t_fy=bb_.g_jscrh/2.0f;
		float t_fd=bb_.g_jscrh*.45f;
		if((bb_.g_jscrw-96.0f)*.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*.45f;
		}
		// The three angles turn at 1, pulse and 1.5 degrees per frame, wrapped to 360.
		m_PauseRot=(m_PauseRot+1.0f)%360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
		t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		// Up and down set the small circle's radius within 0..t_fd, and left and right set its
		// speed within 0..128.
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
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
		// The newest head position goes into the last pair of trail points.
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		// Trail of line segments, each shifted one step toward the newest point
		for(m_n=0;m_n<=100;m_n=m_n+1){
			// Colour channels are n plus or minus a sine of n scaled by n, clamped to 0..255, so
			// the tail fades to dark and the head cycles colours.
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
			// Each point takes the next one's value after drawing, so the trail moves one step per
			// frame and its 101 segments show the last 101 head positions.
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		// Overscan slider: Set[14] runs 1..96 in steps of 16, drawn at 2.67 units per step so 96
		// spans the 256-wide bar.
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
				// A tap toggles between the extremes: the first test sees the old overscan, so an
				// old value below 32 ends at 96 and any other ends at 1.
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Shoulder buttons 14 and 15 step the overscan by 16; the value is clamped and applied
			// straight away.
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
		// Buttons slide in with the panel: x = 64 - (jscrh/2 - m_PausedIn), which reaches 64 when
		// the panel is fully in.
		float t_py=bb_.g_jscrh/2.0f-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=196;
		// Resume keeps m_Paused at 1 but sets the slide to go out, so play continues only once the
		// panel has left.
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
		// Quit ends the game at once with m_EndReason -1, which makes GameOver show "Quit Game".
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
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
		// The cog opens the options panel; while that panel is open the cog stops turning here.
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
		// The back button also resumes by sliding the panel out.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,.5f,0.0f);
		}
		return 0;
	}
	/**
	 * In-game overlay: back (or button 13 when g_isOuya is 1) or the corner icon pauses and opens
	 * the pause panel. Game is skipped by OnUpdate while paused, but this overlay still runs.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so button 13 pauses only when g_isOuya is 1.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			// The pause icon is faint unless the game was started by touch.
			if(m_KeyPadMouse!=2){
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
	/**
	 * Clears all 5,000,000 grid floats on each call, whatever the level size.
	 */
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn=t_fn+1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	/**
	 * A seed of -37171650 means seed from the clock. The first 21 values after seeding are drawn
	 * and discarded.
	 */
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		// Discard the first few values after seeding
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
	/**
	 * Reseeds from the clock and gives each star a colour, position slightly beyond the screen,
	 * speed, angle and spin; counts from 1 to 499 replace the star limit.
	 */
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		p_SeedRnd(bb_app.g_Millisecs());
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
	/**
	 * Frees particle slots 0 to the limit; a count from 1 to 499 becomes the new limit, and other
	 * values keep the old one.
	 */
	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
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
	/**
	 * Clears objects, grid, stars, particles and player state, and resets the pause, score, ending
	 * and scroll before a new game.
	 */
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
	/**
	 * Switches to mode 10, starts the player mid-bottom, sets m_plr[99] to 2, and picks the speed
	 * multiplier from the game type. NewLay then raises the level from 0 to 1.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		m_mplay=0;
		p_FlushGame();
		m_LevW=(int)(bb_.g_jscrw/16.0f);
		m_LevH=(int)(bb_.g_jscrh/16.0f);
		// Integer division picks the middle column, and the player starts on the row above the
		// bottom.
		m_plr[1]=(float)Math.floor((float)(m_LevW/2));
		m_plr[2]=(float)(m_LevH-1);
		m_plr[20]=1.0f;
		m_plr[22]=0.0f;
		m_plr[25]=0.0f;
		m_plr[99]=2.0f;
		m_plr[98]=0.0f;
		// Speed multipliers 0.4, 0.65 and 0.9 for game types 1, 2 and 3 scale all movement and
		// timers in Game.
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
	/**
	 * The triangle stores points in slots 1 to 6, so it carries no rotation or size; GameOver sets
	 * m_J_A directly before calling it.
	 */
	public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3)
	{
		if(m_sprtup<37485)
		{
			// -3714 marks this sprite slot as a triangle entry
			this.m_sprt[m_sprtup]=-3714.0f;
			int t_convex=1;
			if(t_fx1>t_fx2 || t_fx3>t_fx2)
			{
				t_convex=0;
			}
			if(t_convex==1)
			{
				this.m_sprt[m_sprtup+1]=t_fx1;
				this.m_sprt[m_sprtup+2]=t_fy1;
				this.m_sprt[m_sprtup+3]=t_fx2;
				this.m_sprt[m_sprtup+4]=t_fy2;
				this.m_sprt[m_sprtup+5]=t_fx3;
				this.m_sprt[m_sprtup+6]=t_fy3;
			}
			// otherwise store the first and third points swapped
			if(t_convex==0)
			{
				this.m_sprt[m_sprtup+5]=t_fx1;
				this.m_sprt[m_sprtup+6]=t_fy1;
				this.m_sprt[m_sprtup+3]=t_fx2;
				this.m_sprt[m_sprtup+4]=t_fy2;
				this.m_sprt[m_sprtup+1]=t_fx3;
				this.m_sprt[m_sprtup+2]=t_fy3;
			}
			this.m_sprt[m_sprtup+7]=m_J_A;
			this.m_sprt[m_sprtup+10]=m_J_R;
			this.m_sprt[m_sprtup+11]=m_J_G;
			this.m_sprt[m_sprtup+12]=m_J_B;
			this.m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	/**
	 * Finds the 1-based rank of the first top-ten entry the score equals or beats, leaves it in
	 * m_n, and returns its ordinal, or an empty string and 0 when the score is below every entry.
	 */
	public final String p_MyNth()
	{
		String t_fout="";
		this.m_n=0;
		this.m_m=0;
		while(this.m_m<=9)
		{
			// >= is needed because in mode 2 LoadMenu has already inserted the score, so it has to
			// match its own entry.
			if(m_Score>=this.m_High[(m_GameType-1)*10+this.m_m] && this.m_n==0)
			{
				this.m_n=this.m_m+1;
			}
			this.m_m+=1;
		}
		if(this.m_n==1)
		{
			t_fout="1st!";
		}else
		{
			if(this.m_n==2)
			{
				t_fout="2nd";
			}else
			{
				if(this.m_n==3)
				{
					t_fout="3rd";
				}else
				{
					if(this.m_n==4)
					{
						t_fout="4th";
					}else
					{
						if(this.m_n==5)
						{
							t_fout="5th";
						}else
						{
							if(this.m_n==6)
							{
								t_fout="6th";
							}else
							{
								if(this.m_n==7)
								{
									t_fout="7th";
								}else
								{
									if(this.m_n==8)
									{
										t_fout="8th";
									}else
									{
										if(this.m_n==9)
										{
											t_fout="9th";
										}else
										{
											if(this.m_n==10)
											{
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Drives the end-of-game overlay. In mode 10 m_Ending counts up 1 per frame; at 90 the mode
	 * becomes 2 so OnUpdate records the score, and m_Ending jumps to 75, then falls 2 per frame in
	 * menu modes so the overlay fades out over about 38 frames.
	 */
	public final int p_GameOver()
	{
		if(this.m_Ending>0)
		{
			// Writes 240 into m_plr[21], the slot Game uses as the speed multiplier and Menu uses
			// as the key-repeat countdown, and holds both debounces while the overlay shows.
			this.m_plr[21]=240.0f;
			this.m_kdis=1;
			this.m_mdis=1;
			// The fade reaches its 0.7 limit once m_Ending is 28.
			float t_fade=(float)(this.m_Ending)/40.0f;
			if(t_fade>0.7f)
			{
				t_fade=0.7f;
			}
			if(bb_.g_FadeOutStyle==1)
			{
				this.p_SetCol(0.0f,0.0f,0.0f,t_fade);
				this.p_Rect(-(bb_.g_overscan+1.0f),-(bb_.g_overscan+1.0f),bb_.g_jscrw+(bb_.g_overscan+1.0f)*2.0f,bb_.g_jscrh+(bb_.g_overscan+1.0f)*2.0f);
			}else
			{
				if(bb_.g_FadeOutStyle==2)
				{
					this.p_SetCol(0.0f,0.0f,0.0f,t_fade);
					int t_cx=(int)(bb_.g_jscrw/2.0f);
					int t_cy=(int)(bb_.g_jscrh+bb_.g_overscan);
					int t_cn=0;
					int t_ca=0;
					int t_cc=0;
					int t_cb=0;
					int t_cd=0;
					// Style 2 draws a fan of 10-degree triangles, radius 800, from the bottom
					// centre. In game mode the upper end grows as m_Ending/2-12 so the fan opens;
					// in menu modes the lower end rises as 12-m_Ending/4 so it closes.
					this.m_t=-12;
					this.m_b=12;
					if(this.m_GameMode>9)
					{
						this.m_b=this.m_Ending/2-12;
						if(this.m_b>12)
						{
							this.m_b=12;
						}
					}
					if(this.m_GameMode<10)
					{
						this.m_t=12-this.m_Ending/4;
						if(this.m_t<-12)
						{
							this.m_t=-12;
						}
					}
					// rotating fan of triangles around the bottom centre
					t_cn=this.m_t;
					while(t_cn<=this.m_b)
					{
						// The fan turns one degree every 60 ms within a 20-degree cycle.
						this.m_t=bb_app.g_Millisecs()/60%20;
						t_ca=(int)((float)(t_cx)+(float)Math.sin((float)((t_cn*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cb=(int)((float)(t_cy)-(float)Math.cos((float)((t_cn*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cc=(int)((float)(t_cx)+(float)Math.sin((float)(((t_cn+1)*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cd=(int)((float)(t_cy)-(float)Math.cos((float)(((t_cn+1)*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						this.m_J_A=t_fade;
						// Alternate triangles use the squared fade, which is lighter, giving
						// stripes.
						if(bb_math.g_Abs(t_cn%2)==0)
						{
							this.m_J_A=t_fade*t_fade;
						}
						this.p_Tri((float)(t_cx),(float)(t_cy),(float)(t_ca),(float)(t_cb),(float)(t_cc),(float)(t_cd));
						t_cn+=1;
					}
				}else
				{
					this.p_SetCol(0.0f,0.0f,0.0f,t_fade);
					this.p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
				}
			}
			// Bars and words slide in 12 units per frame until 0.45 of the height.
			this.m_y=this.m_Ending*12;
			if(this.m_y>bb_.g_jscrh*0.45f)
			{
				this.m_y=(int)(bb_.g_jscrh*0.45f);
			}
			this.p_ResetDraw();
			this.p_SetCol(255.0f,255.0f,0.0f,0.5f);
			this.p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(this.m_y*2),16.0f);
			this.p_SetCol(255.0f,128.0f,0.0f,0.5f);
			this.p_Rect(bb_.g_jscrw-this.m_y*2,bb_.g_jscrh*0.55f-8.0f,(float)(this.m_y*2+1),16.0f);
			this.p_ResetDraw();
			this.p_SetSize(4.0f,-3717.0f);
			this.p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(this.m_EndReason==-1)
			{
				this.p_Text(0.35f*bb_.g_jscrw,(float)(this.m_y),"Quit",1.0f,1.0f,0);
				this.p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-this.m_y,"Game",1.0f,1.0f,0);
			}else
			{
				this.p_Text(0.35f*bb_.g_jscrw,(float)(this.m_y),"GAME",1.0f,1.0f,0);
				this.p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-this.m_y,"OVER",1.0f,1.0f,0);
			}
			// The first call fills m_n for the test; the second supplies the ordinal text.
			this.p_MyNth();
			if(this.m_n>0)
			{
				this.p_SetSize(1.0f,-3717.0f);
				this.p_SetCol(0.0f,125.0f,255.0f,0.5f);
				this.p_Rect(bb_.g_jscrw*0.35f,(bb_.g_jscrh-(float)(this.m_y)/1.5f)-16.0f,bb_.g_jscrw*0.3f,32.0f);
				this.p_SetSize(2.0f,-3717.0f);
				this.p_SetCol(100.0f,255.0f,100.0f,1.0f);
				this.p_Text(0.5f*bb_.g_jscrw,bb_.g_jscrh-(float)(this.m_y)/1.5f,"New Highscore\\n           "+this.p_MyNth(),0.5f,2.0f,0);
			}
		}
		// The ending counter runs only in mode 10 and in menu modes; mode 1 calls this every
		// frame, where only the decrement runs.
		if(this.m_GameMode==10)
		{
			this.m_Ending+=1;
			if(this.m_Ending==90)
			{
				this.m_GameMode=2;
				this.m_Ending=75;
				if(bb_.g_HasMusicStream==1)
				{
					this.p_StopTune();
				}
			}
		}
		// Counting down in menu modes fades the overlay out after the score has been recorded.
		if(this.m_GameMode<10)
		{
			this.m_Ending-=2;
			if(this.m_Ending<0)
			{
				this.m_Ending=0;
			}
		}
		return 0;
	}
	/**
	 * Draws the row background and reports a touch anywhere from 6 units left and above it to 12
	 * units beyond its width and height, giving a slightly larger target.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		this.p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fn=0;
		int t_fo=0;
		while(t_fn<=9)
		{
			if(this.m_td[t_fn]!=0)
			{
				if(this.m_tx[t_fn]>t_fx-6.0f && this.m_ty[t_fn]>t_fy-6.0f && this.m_tx[t_fn]<t_fx+t_fw+12.0f && this.m_ty[t_fn]<t_fy+t_fh+12.0f)
				{
					t_fo=1;
				}
			}
			t_fn+=1;
		}
		return t_fo;
	}
    /**
     * Options panel. It holds the shared debounces so screens below ignore input, keeps its own
     * m_Okdis and m_Omdis, and lists back, overscan (when g_isOuya is 1), sound, music and quit
     * rows, navigated by touch or by a selection index.
     */
    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_Rect(0.0f,0.0f,16.0f,8.0f);
            p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
        }
        // Forcing both shared debounces every frame is what blocks the menu or pause panel while
        // this panel is open.
        m_kdis=1;
        m_mdis=1;
        // Until fully slid in, the panel's own debounces stay set, so the press that opened it
        // cannot act on a row.
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        p_SetCol(150.0f,75.0f,0.0f,0.85f);
        // The panel top sits (30-m_OptionsIn)*24 down: 720 units when hidden, 0 when fully in.
        p_Rect(50.0f,(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin+=0.2f;
        p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717.0f);
        }
        m_x=100-(30-m_OptionsIn)*12;
        m_y=60;
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
        // Back also closes the panel, saving first; the result replaces the cog tap.
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        if(m_a!=0 && ((m_Omdis)==0) && ((m_Okdis)==0)){
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            p_Save();
            m_kdis=1;
            m_mdis=1;
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
        //OVERSCAN
        if(bb_.g_isOuya==1){
            m_y=92-(30-m_OptionsIn)*12;
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(0.6f*bb_.g_jscrw,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && ((m_mdis)==0)){
                m_mdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                // Same toggle as in PauseMenu: an old overscan below 32 ends at 96, any other at
                // 1.
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }
                if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && ((m_Okdis)==0)){
                m_Set[14]=m_Set[14]-16;
                m_Okdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && ((m_Okdis)==0)){
                m_Set[14]=m_Set[14]+16;
                m_Okdis=1;
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)(m_Set[14]);
        }
        //Sound
        m_o=1;
        // Set[5] is forced to 1 here, enabling both sound and music while the panel is open.
        m_Set[5]=1;
        m_x=100;
        m_y=(30-m_OptionsIn)*24+130;
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(0.0f,180.0f,255.0f,0.5f);
        }
        // A touch selects the row and counts as a press; with the row selected, any action button
        // also counts.
        m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
        if(m_Set[6]==3){
            p_Text((float)(m_x),(float)(m_y),"Sound : [OFF  -  -  -]",0.0f,0.0f,0);
        }
        if(m_Set[6]==2){
            p_Text((float)(m_x),(float)(m_y),"Sound : [- Quiet -  -]",0.0f,0.0f,0);
        }
        if(m_Set[6]==1){
            p_Text((float)(m_x),(float)(m_y),"Sound : [-  - Normal-]",0.0f,0.0f,0);
        }
        if(m_Set[6]==0){
            p_Text((float)(m_x),(float)(m_y),"Sound : [-  -  - Loud]",0.0f,0.0f,0);
        }
        if(m_Set[6]<0 || m_Set[6]>3){
            m_Set[6]=0;
        }
        // Each press cycles the level 0, 1, 2, 3 and back to 0, shown as Loud, Normal, Quiet and
        // OFF, matching PlaySFX's volumes.
        if(m_a!=0 && ((m_Okdis)==0) && ((m_Omdis)==0)){
            m_Set[6]=(m_Set[6]+1)%4;
            m_Okdis=1;
            m_Omdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        //Music
        if(bb_.g_HasMusicStream==1){
            m_o=2;
            m_Set[5]=1;
            m_x=100;
            m_y=m_y+40;
            p_SetCol(0.0f,0.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(0.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,-3717.0f);
            if(m_Set[7]==3){
                p_Text((float)(m_x),(float)(m_y),"Music : [OFF  -  -  -]",0.0f,0.0f,0);
            }
            if(m_Set[7]==2){
                p_Text((float)(m_x),(float)(m_y),"Music : [- Quiet -  -]",0.0f,0.0f,0);
            }
            if(m_Set[7]==1){
                p_Text((float)(m_x),(float)(m_y),"Music : [-  - Normal-]",0.0f,0.0f,0);
            }
            if(m_Set[7]==0){
                p_Text((float)(m_x),(float)(m_y),"Music : [-  -  - Loud]",0.0f,0.0f,0);
            }
            if(m_Set[7]<0 || m_Set[7]>3){
                m_Set[7]=0;
            }
            // The music volume is applied at once; PlayTune applies the same levels when a tune
            // starts.
            if(m_a!=0 && ((m_Okdis)==0) && ((m_Omdis)==0)){
                m_Set[7]=(m_Set[7]+1)%4;
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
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
        //Quit
        if(m_Paused==0){
            // The quit row appears only outside a paused game and when g_isOuya is 1, lower in
            // portrait, and calls bb_std_lang.error when chosen.
            if(bb_.g_isOuya==1){
                m_o=m_o+1;
                m_x=(int)(bb_.g_jscrw-264.0f);
                m_y=m_y+40;
                if(m_Orientation==0){
                    m_y=m_y+40;
                }
                p_SetCol(0.0f,0.0f,160.0f,0.5f);
                if(m_OptionsSelect==m_o){
                    p_SetCol(0.0f,180.0f,255.0f,0.5f);
                }
                m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
                if(m_a==1){
                    m_OptionsSelect=m_o;
                }
                if(m_OptionsSelect==m_o){
                    if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                        m_a=1;
                    }
                }
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_SetSize(2.0f,-3717.0f);
                p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
                if(m_a!=0 && ((m_Okdis)==0) && ((m_Omdis)==0)){
                    bb_std_lang.error("");
                }
            }
        }
        // With the back row selected, button 15, 10 or 11 closes and saves.
        if(((m_Okdis)==0) && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
            m_Okdis=1;
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            p_Save();
        }
        // Up or left and down or right move the selection between 0 and m_o, the last row built
        // this frame.
        if(((m_Okdis)==0) && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
            m_OptionsSelect-=1;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        if(((m_Okdis)==0) && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
            m_OptionsSelect+=1;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
        }
        // Touch debounce for the panel clears once no touch is down.
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // Key debounce clears only when none of the checked buttons is held, the same set OnUpdate
        // uses for m_kdis.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Loads sfx/NNN.wav with the number padded to three digits: 5 gives sfx/005.wav, 42 gives
     * sfx/042.wav, and 120 gives sfx/120.wav.
     */
    public final int p_LoadSFX(int t_fs){
        m_sfx[t_fs]=null;
        if(t_fs<10){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }
    /**
     * Creates a blank image in the slot, recording its unscaled size and one frame, and remembers
     * the slot in m_ToTileNum.
     */
    public final int p_ReserveImg(int t_fi,int t_width,int t_height){
        m_img[t_fi]=null;
        m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
        m_imgd[t_fi*3]=t_width;
        m_imgd[t_fi*3+1]=t_height;
        m_imgd[t_fi*3+2]=1;
        m_ToTileNum=t_fi;
        return 0;
    }
    /**
     * Loads one stage of assets per update so the loading screen keeps animating. m_J_Loader
     * counts stages 1 to 17; the next update sets it to 0, which lets OnUpdate dispatch on
     * m_GameMode again, so a full load takes 18 updates.
     */
    public final int p_Loader(){
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=0.5f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=0.25f;
        }
        if(bb_.g_UseHDImages==0){
            m_J_Retina=1;
            m_J_RetinaD=1.0f;
        }
        // Retina factor is recomputed first, because a resize restarts loading and may change it.
        if(m_J_Loader==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
            p_ReserveImg(81,2048,2048);
        }else{
            if(m_J_Loader==2){
                p_LoadImg(95,"common/Buttons",64,64,16,1);
                p_LoadSFX(1);
            }else{
                if(m_J_Loader==3){
                    p_LoadImg(94,"common/dpad",32,32,16,1);
                    p_LoadSFX(98);
                }else{
                    if(m_J_Loader==4){
                        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
                        if(m_FirstLoad_Jingle==0){
                            p_PlaySFX(96,1.0f,1.0f,0.0f);
                            m_FirstLoad_Jingle=1;
                        }
                    }else{
                        if(m_J_Loader==5){
                            p_LoadFont(90,"fonts/shadow_editundo",7,10);
                            p_LoadSFX(99);
                        }else{
                            if(m_J_Loader==6){
                                p_LoadImg(99,"menu",256,256,4,1);
                                p_LoadImg(98,"logo",256,128,1,1);
                                p_LoadSFX(95);
                            }else{
                                if(m_J_Loader==7){
                                    p_LoadImg(80,"BadgesA",64,64,64,1);
                                    p_LoadImg(96,"parts",8,8,256,1);
                                }else{
                                    if(m_J_Loader==8){
                                        p_LoadImg(85,"common/circle",256,256,4,1);
                                        p_LoadImg(86,"common/light",32,32,4,1);
                                    }else{
                                        if(m_J_Loader==9){
                                            p_LoadImg(1,"gfx",20,20,36,1);
                                        }else{
                                            if(m_J_Loader==10){
                                                p_LoadSFX(2);
                                            }else{
                                                if(m_J_Loader==11){
                                                    p_LoadSFX(3);
                                                }else{
                                                    if(m_J_Loader==12){
                                                        p_LoadSFX(4);
                                                    }else{
                                                        if(m_J_Loader==13){
                                                            p_LoadSFX(5);
                                                        }else{
                                                            if(m_J_Loader==14){
                                                                p_LoadSFX(6);
                                                            }else{
                                                                if(m_J_Loader==15){
                                                                    p_LoadSFX(7);
                                                                }else{
                                                                    if(m_J_Loader==16){
                                                                        p_LoadSFX(8);
                                                                    }else{
                                                                        if(m_J_Loader==17){
                                                                            p_LoadSFX(9);
                                                                        }else{
                                                                            // Past the last stage, loading ends: the counter
                                                                            // drops to 0 and is no longer incremented.
                                                                            m_J_Loader=0;
                                                                            p_BankLoad();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Moves on to the next stage for the following update.
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        p_WaitStart(1);
        return 0;
    }
    /**
     * Same bounds test as p_Button, but only for touch slot 0 and without checking m_td. It uses &
     * on 0/1 values, so every comparison is evaluated, and m_mdAll must be set.
     */
    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
        int t_fn=0;
        p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        return (((m_tx[t_fn])>(t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)?1:0)&((m_tx[t_fn])<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx)?1:0)&((m_ty[t_fn])>(t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)&((m_ty[t_fn])<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy)?1:0))&((m_mdAll)>0?1:0);
    }
    /**
     * Draws up to 13 badge notices stacked up from the bottom. Each slides in 16 units per frame
     * from -160, holds, slides out over its last 10 frames, and frees its slot after 240.
     */
    public final int p_ShowBadges(){
        p_ResetDraw();
        m_w=160;
        m_b=0;
        while(m_b<=12){
            if(m_BadgeTick[m_b]>0){
                m_BadgeTick[m_b]+=1;
                // At tick 5 the notice is at -80; from tick 10 it stays at 0 until tick 230.
                m_x=-m_w+m_BadgeTick[m_b]*16;
                if(m_BadgeTick[m_b]>240-(m_w/16)){
                    m_x=-m_w+(240-m_BadgeTick[m_b])*16;
                }
                if(m_x>0){
                    m_x=0;
                }
                if(m_BadgeTick[m_b]>240){
                    m_BadgeTick[m_b]=0;
                }
                p_SetCol(0.0f,0.0f,80.0f,0.8f);
                p_Rect((float)(m_x),bb_.g_jscrh-(m_b+1)*34,160.0f,32.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
                // Only badges 0 to 63 have an icon, matching the 64 frames loaded for slot 80.
                if(m_BadgeGet[m_b]<64){
                    p_SetSize(0.5f,-3717.0f);
                    p_DrawImg(80,(float)(m_x+(m_w-16)),bb_.g_jscrh-(m_b+1)*34+16.0f,(float)(m_BadgeGet[m_b]));
                    p_SetSize(1.0f,-3717.0f);
                }
            }
            m_b+=1;
        }
        return 0;
    }
	/**
	 * Per-frame driver. It refreshes special buttons and debug toggles, runs async events,
	 * converts pointer and touch input to logical units, manages debounces, dispatches on
	 * m_GameMode or runs the loader, then decodes g_iCadeControls characters, draws the on-screen
	 * pad and tilt indicator, and finally draws badge notices on top.
	 */
	@Override
	final public int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
		// m_but[19] is set only for the frame a hit occurs: from a keyboard code normally, or from
		// joystick button 14 when g_isOuya is 1.
		if((bb_.g_isOuya)==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if((bb_.g_isOuya)==1){
			m_but[19]=0;
			if((bb_input.g_JoyHit(14,0))>0){
				m_but[19]=1;
			}
		}
		if((bb_input.g_KeyHit(112))!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if((bb_input.g_KeyHit(113))!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if((bb_input.g_KeyHit(122))!=0){
			p_FullscreenFlip();
		}
		if((bb_input.g_KeyHit(432))!=0){
			bb_std_lang.error("");
		}
		// HTTP completions are delivered here, so p_OnHttpRequestComplete runs inside an update.
		bb_asyncevent.g_UpdateAsyncEvents();
		if((bb_.g_HasMusicStream)==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Update rate is measured the same way as the render rate and averaged 9 to 1.
		if((bb_app.g_Millisecs() - m_lmsu)>0){
			m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)((m_fpsu+m_fpsua*9)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		// Undoes OnRender's mapping: subtract the overscan, divide by the scale. m_scaleX and
		// m_scaleY come from the previous OnRender.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the first frame of a press, the previous position is set equal to the current one, so
		// the press does not register as movement.
		if(m_md==0 && (bb_input.g_MouseDown(0))!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		// -3717 marks a touch slot with no finger down
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=0;
			m_tx[t_fn]=-3717;
			m_ty[t_fn]=-3717;
			if((bb_input.g_TouchDown(t_fn))!=0 && bb_.g_isOuya==0){
				m_td[t_fn]=1;
				m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// The touch debounce clears as soon as nothing is down.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// When g_isOuya is 1, touch and mouse are ignored and glyphs always use the flashing set.
		if((bb_.g_isOuya)==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// The key debounce clears only when none of these button ids is held on any controller.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// In the menu, back closes the credits or badge panel; the options panel handles its own
		// back.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(m_GameMode==1 && ((m_CreditsOn)==1 || (m_OptionsOn)==1 || (m_BadgesOn)==1)){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// While options are open, every other screen sees the input as already used.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		// Screens run only when loading is finished. Mode 2 records the score and falls through to
		// the menu, and mode 11 sets up a game and switches to 10.
		if(m_J_Loader==0){
			if(m_GameMode==1){
				p_Menu();
			}else{
				if(m_GameMode==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode=1;
					p_Menu();
				}else{
					if(m_GameMode==4){
						p_OuyaQuit();
					}else{
						if(m_GameMode==5){
							p_WaitStart(0);
						}else{
							if(m_GameMode==10){
								if(m_Paused==0){
									p_Game();
								}
								p_InGame();
							}else{
								if(m_GameMode==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			// && binds tighter than ||: the ending overlay runs in modes 1 and 2, and in mode 10
			// once the game has ended.
			if(m_GameMode==1 || m_GameMode==2 || m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			// The options panel keeps drawing while it slides out, with m_OptionsIn falling by one
			// per frame.
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			// The badge panel eases an eighth of the way in or out per frame, snapping within 8
			// units.
			if((m_BadgesOn)==0 && m_BadgesIn>0.0f){
				m_BadgesIn-=(m_BadgesIn-0.0f)/8.0f;
				if(m_BadgesIn<8.0f){
					m_BadgesIn=0.0f;
				}
			}
			float t_fw=bb_.g_jscrw-140.0f;
			if(m_BadgesOn==1 && m_BadgesIn<t_fw){
				m_BadgesIn-=(m_BadgesIn-t_fw)/8.0f;
				if(bb_math.g_Abs2(m_BadgesIn-t_fw)<8.0f){
					m_BadgesIn=t_fw;
				}
			}
		}
		// Runs the loader after any screen, so stage work and the loading screen share the frame.
		if(m_J_Loader>0){
			p_Loader();
		}
		// iCade: each button sends one letter on press (2) and another on release (0)
		if((bb_.g_iCadeControls)==1){
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_fen=String.valueOf((char)(m_a));
					if(t_fen.compareTo("W")==0 || t_fen.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_fen.compareTo("E")==0 || t_fen.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_fen.compareTo("X")==0 || t_fen.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_fen.compareTo("Z")==0 || t_fen.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_fen.compareTo("A")==0 || t_fen.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_fen.compareTo("Q")==0 || t_fen.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_fen.compareTo("D")==0 || t_fen.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_fen.compareTo("C")==0 || t_fen.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_fen.compareTo("Y")==0 || t_fen.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_fen.compareTo("T")==0 || t_fen.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_fen.compareTo("U")==0 || t_fen.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_fen.compareTo("F")==0 || t_fen.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_fen.compareTo("I")==0 || t_fen.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_fen.compareTo("M")==0 || t_fen.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_fen.compareTo("O")==0 || t_fen.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_fen.compareTo("G")==0 || t_fen.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_fen.compareTo("H")==0 || t_fen.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_fen.compareTo("R")==0 || t_fen.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_fen.compareTo("J")==0 || t_fen.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_fen.compareTo("N")==0 || t_fen.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_fen.compareTo("K")==0 || t_fen.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_fen.compareTo("P")==0 || t_fen.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_fen.compareTo("L")==0 || t_fen.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_fen.compareTo("V")==0 || t_fen.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		// Values of 1 from the on-screen pad are cleared here, before the pad sets them again
		// below. A pad press therefore reaches the screens on the next update and ends one update
		// after release.
		for(int t_fi=0;t_fi<=18;t_fi=t_fi+1){
			if(m_but[t_fi]==1){
				m_but[t_fi]=0;
			}
		}
		// On-screen pad for in-game modes: position and size come from Set[10] to Set[12], clamped
		// to the screen, and the pad scale is Set[12]/10, so 0.8 to 2.5.
		if((bb_.g_OnScreenControls)==1 && m_GameMode>5 && (bb_.g_iCadeControls)==0){
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)(m_Set[10])>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)(m_Set[11])>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			// Set[11] is measured from the bottom edge, so the pad keeps its place when the height
			// changes.
			m_DPadX=m_Set[10];
			m_DPadY=(int)(bb_.g_jscrh-(float)(m_Set[11]));
			m_DPadZ=(float)(m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if((p_Button(94,(float)(m_DPadX)-32.0f*m_DPadZ,(float)(m_DPadY),4))!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if((p_Button(94,(float)(m_DPadX),(float)(m_DPadY)-32.0f*m_DPadZ,1))!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if((p_Button(94,(float)(m_DPadX),(float)(m_DPadY)+32.0f*m_DPadZ,9))!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if((p_Button(94,(float)(m_DPadX)+32.0f*m_DPadZ,(float)(m_DPadY),6))!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)(m_DPadX),(float)(m_DPadY),5.0f);
			if(m_Paused>0){
				// While paused the pad can be dragged to a new place and pinched to resize
				p_SetSize(3.0f,-3717.0f);
				// While paused, one finger on the pad centre drags it to that touch.
				if((p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0))!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				// Two fingers resize the pad. m_d is minus the horizontal gap in 16-unit steps, so
				// spreading from a 160 to a 192 gap changes m_d from -10 to -12 and adds 2 to
				// Set[12], 0.2 to the scale; m_e and m_f hold the pinch state.
				if((m_td[0])!=0 && (m_td[1])!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d/=16;
					if(m_e==1){
						m_Set[12]=m_Set[12]-(m_d-m_f);
					}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5f*m_DPadZ,-3717.0f);
			// The two action buttons mirror the pad on the right side of the screen.
			if((p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0))!=0){
				m_but[10]=1;
			}
			if((p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0))!=0){
				m_but[11]=1;
			}
		}
		// Tilt is read relative to a calibrated level, smoothed by a quarter per frame, and
		// snapped within 0.005; the corner button stores the current tilt as the new level.
		if((bb_.g_AccelerometerControls)==1 && (bb_.g_iCadeControls)==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if((p_Button(97,24.0f,bb_.g_jscrh-24.0f,7))!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if((bb_.g_iCadeControls)==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		// The debug line shows the render rate, the scales, and the number of queued draw entries
		// (m_sprtup/15).
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if((bb_.g_AccelerometerControls)==1 && (bb_.g_iCadeControls)==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
			if((bb_.g_AccelerometerControls)==0 || (bb_.g_iCadeControls)==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
		}
		// Badge notices are queued last, so they draw over everything else.
		p_ShowBadges();
		return 0;
	}
	/**
	 * Reacts only to the request started by p_GetURL, storing its text; a non-empty reply sets
	 * g_J_On_Able to 1.
	 */
	@Override
	final public void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			if(m_URLData.compareTo("")!=0){
				bb_.g_J_On_Able=1;
			}
		}
	}
}
