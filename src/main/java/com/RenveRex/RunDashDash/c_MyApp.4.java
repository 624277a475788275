package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse = 0;
	int m_MenuSelect = 0;
	float m_MenuScrollAim = 0.0f;
	int m_GameMode = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_GameType = 0;
	int m_MenuIn = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_fpsra = 0;
	int m_e = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_CreditsOn = 0;
	int m_OptionsOn = 0;
	int m_BadgesOn = 0;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_BadgesIn = 0.0f;
	float m_BarWide = 0.0f;
	int m_MenuTap = 0;
	float m_dx = 0.0f;
	int m_CogOpt = 1;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	int m_y = 0;
	int m_x = 0;
	float m_CogSpin = 0.0f;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_d = 0;
	int m_u = 0;
	float m_cx = 0.0f;
	float m_cy = 0.0f;
	float m_dy = 0.0f;
	int m_q = 0;
	float[] m_plr = new float[512];
	int m_BadgeSel = 0;
	float m_credscrA = 0.0f;
	int m_credscrB = 0;
	// Main menu: score lists, the rotating mode wheel, the options cog and the credits/stats panel.
	public final int p_Menu()
	{
		// The highest slot is 2. This clamps any larger value left from elsewhere.
		if(this.m_MenuSelect > 2)
		{
			this.m_MenuSelect = 2;
		}
		p_DoBG(20,80,160,-123.0f);
		if(this.m_MenuIn < 0)
		{
			// The cast truncates toward zero, so each frame moves a negative m_MenuIn one whole
			// step up: -3 becomes -2.75 and then -2, and -1 becomes 0. The slide-in therefore
			// lasts |m_MenuIn| frames.
			this.m_MenuIn = (int)((float)(this.m_MenuIn) + 0.25f);
		}
		this.m_BarWide = 140.0f + this.m_BadgesIn;
		if( !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && ((p_PlayKeyAll(99,1)) != 0) && bb_.g_isOuya == 0)
		{
			bb_std_lang.error("");
		}
		if( !((this.m_kdis) != 0) && !((this.m_mdis) != 0) && (((p_PlayKeyAll(98,1)) != 0) || ((bb_input.g_KeyDown(27)) != 0)) && bb_.g_isOuya == 1)
		{
			this.m_GameMode = 4;
			this.m_kdis = 1;
			this.m_mdis = 1;
		}
		// A wheel tap stays in effect only until the mouse lock is released.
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
		// Hovering over the side bar moves the focus to it. The guard on m_CogOpt != 2 keeps the
		// sound from repeating every frame.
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
		if(((p_MouseIn_Centered(bb_.g_jscrw - this.m_BarWide / 2.0f,bb_.g_jscrh - 48.0f,128.0f,128.0f)) != 0) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
		{
			t_Play = true;
			this.m_CogOpt = 1;
			this.m_mdis = 1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(((p_MouseIn(this.m_dx,-128.0f,this.m_BarWide + 32.0f,bb_.g_jscrh)) != 0) && (this.m_CogOpt == 2) && !((this.m_mdis) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
		{
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.m_CogOpt = 2;
			this.m_kdis = 1;
			this.m_mdis = 1;
			t_Play = true;
		}
		if(this.m_GameType > 0)
		{
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// m_High holds ten entries per game type. Top scores start at (GameType-1)*10 and the
			// last scores are 30 further on, so type 3 reads from 20..29 and 50..59. Clamping m_l
			// to 10 keeps each list inside its block.
			this.m_g = (this.m_GameType - 1) * 10;
			this.m_t = (int)((float)(this.m_imgd[this.m_J_Font * 3 + 1]) * this.m_J_Scale_Y);
			this.m_s = (int)(bb_.g_jscrh - 90.0f - bb_.g_jscrh / 2.0f);
			// Integer division, so m_t must be at least 1. m_l is the number of rows that fit in
			// the top half. For example, with jscrh 480 and a line height of 24, m_s is 150 and
			// m_l is 6.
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
		if(this.m_MenuAccel != 0.0f)
		{
			this.m_MenuScrollAim += this.m_MenuAccel;
			// Spin momentum decays to 75% each frame and snaps to zero below 1, so the aim settles
			// after a handful of frames.
			this.m_MenuAccel *= 0.75f;
			if(bb_math.g_Abs2(this.m_MenuAccel) < 1.0f)
			{
				this.m_MenuAccel = 0.0f;
			}
		}
		if(this.m_MenuScrollAim != this.m_MenuScroll)
		{
			// The displayed scroll closes 1/8 of the gap each frame. It snaps within 0.5 so that
			// the inequality test above eventually stops.
			this.m_MenuScroll -= (this.m_MenuScroll - this.m_MenuScrollAim) / 8.0f;
			if(bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 0.5f)
			{
				this.m_MenuScroll = this.m_MenuScrollAim;
			}
		}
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
				// The three cog layers turn at 1x, -2x and 4x this angle. Keeping it below 360
				// bounds the 4x value.
				this.m_CogSpin = (this.m_CogSpin + 0.3f) % 360.0f;
			}
			p_SetRot(this.m_CogSpin);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),8.0f);
			p_SetRot(-this.m_CogSpin * 2.0f);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),9.0f);
			p_SetRot(this.m_CogSpin * 4.0f);
			p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),10.0f);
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
				// -1 means no press is in progress. The first frame of a press only records the
				// start point, so it adds no spin.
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
					// Moving the pointer right or down speeds the spin up. Movement along both
					// axes counts at quarter scale, and m_MenuAccel is held to ±40 per frame.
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
					if(bb_math.g_Abs2(this.m_dx) > 1.0f)
					{
						// A negative lock marks a drag. Checks of the form "!= 0" treat it as
						// locked, so taps and keys are blocked. Checks of the form "< 1" still let
						// the drag and tap-select run.
						this.m_mdis = -1;
						this.m_kdis = -1;
					}
					this.m_CogOpt = 1;
					this.m_mcx = this.m_mx;
					this.m_mcy = this.m_my;
				}
			}
			int t_topmen = bb_std_lang.length(bb_.g_MenuSet) / 2;
			int t_MenuExit = -1;
			// Only slots above t_MenuExit and below 3 are drawn. When isOuya is 1 this includes
			// slot -1, which shows image 97, and choosing it with Play calls error(""). Otherwise
			// the slots run from 0 to 2.
			if(bb_.g_isOuya == 1)
			{
				t_MenuExit = -2;
			}
			this.m_e = this.m_MenuSelect;
			p_ResetDraw();
			this.m_d = this.m_MenuSelect - 3;
			while(this.m_d <= this.m_MenuSelect + 3)
			{
				if(this.m_d > t_MenuExit && this.m_d < 3)
				{
					// Java % keeps the sign, so slot -1 gives m_u = -1 and m_q = -1. Its label is
					// never drawn, and the description text below is guarded by m_MenuSelect > -1.
					this.m_u = this.m_d % t_topmen;
					// Each slot sits on the wheel at an angle in degrees: d*32 + 48 +
					// m_MenuScroll. With m_MenuScrollAim = -m_MenuSelect*32, the selected slot
					// settles at 48°. m_cy bulges slots near 45° outward. At 45° the radius is 116
					// + 67.5; from 90° onward the radius is 116.
					this.m_cx = this.m_d * 32.0f + 48.0f + this.m_MenuScroll;
					this.m_cy = (float)(bb_math.g_Abs2(this.m_cx - 45.0f));
					if(this.m_cy > 45.0f)
					{
						this.m_cy = 45.0f;
					}
					this.m_cy = 45.0f - this.m_cy;
					this.m_cy *= 1.5f;
					// While the wheel coasts, it is pushed back if slot 2 leaves 30..200° or slot
					// 0 enters 60..200°. That keeps slots 0..2 from spinning out of reach. Any
					// slot passing through the 30..60° window becomes the selection.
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
						// After a tap-select (m_MenuTap), slots merely passed on the way are not
						// reselected unless they are more than one slot away from the current
						// choice.
						if((this.m_cx > 30.0f && this.m_cx < 60.0f) && this.m_d != this.m_e && (!((this.m_MenuTap) != 0) || bb_math.g_Abs(this.m_MenuSelect - this.m_d) > 1))
						{
							this.m_MenuSelect = this.m_d;
							p_PlaySFX(99,1.0f,1.0f,0.0f);
						}
					}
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
					if(this.m_d == this.m_MenuSelect)
					{
						this.m_q = this.m_u * 2 + 1;
					}
					// Tapping the slot that is already selected starts play. The tap must land
					// inside radius 64 and the wheel must be within 2° of rest.
					if(((p_MouseIn_Radius(this.m_dx,this.m_dy,64.0f,64.0f)) != 0) && !((this.m_mdis) != 0) && this.m_mdAll > 0 && !((this.m_MenuTap) != 0) && this.m_MenuSelect == this.m_d && bb_math.g_Abs2(this.m_MenuScroll - this.m_MenuScrollAim) < 2.0f && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
					{
						this.m_MenuSelect = this.m_d;
						this.m_MenuScrollAim = -(this.m_MenuSelect * 32.0f);
						this.m_CogOpt = 1;
						this.m_mdis = 1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play = true;
					}
					// Tapping another slot inside radius 52 only selects it and scrolls it into
					// place. It also sets m_MenuTap so that passing slots are ignored.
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
				// Up stops at t_MenuExit+1, which is slot 0, or slot -1 when isOuya is 1. Down
				// stops at 2.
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
			// These keys move the focus between 0 (options cog), 1 (mode wheel) and 2 (side bar).
			// The focus never leaves 0..2.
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
			if(((p_PlayKey(10,1,0)) != 0 || (p_PlayKey(11,1,0)) != 0 || (p_PlayKey(12,1,0)) != 0) && !((this.m_kdis) != 0) && !((this.m_CreditsOn) != 0) && !((this.m_OptionsOn) != 0) && !((this.m_BadgesOn) != 0))
			{
				t_Play = true;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				this.m_kdis = 1;
			}
			// Slot -1 clamps to game type 1, so the score lists always index a valid block.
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
					// A held mouse starts play in mouse mode (2). Otherwise play starts in mode 1,
					// or 0 when any of buttons 10..15 reports through PlayKey with these
					// arguments.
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
				if(t_Play && (this.m_CogOpt) == 2)
				{
					this.m_mdis = 1;
					this.m_kdis = 1;
					this.m_BadgesOn = 1;
					this.m_mdis = 1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					this.m_kdis = 1;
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
			// The credits rise 0.3 px per frame, or 1.8 px with keys 0/8 held. Each 16 px moves
			// the line index on by one.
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
				// A line stays fully opaque within 12 px of the centre (0.3*40) and fades out
				// completely by 52 px.
				float t_fp = (float)(bb_math.g_Abs2((this.m_n * 16 + this.m_credscrA) / 40.0f)) - 0.3f;
				if(t_fp < 0.0f)
				{
					t_fp = 0.0f;
				}
				if(t_fp > 1.0f)
				{
					t_fp = 1.0f;
				}
				p_Alpha(1.0f - t_fp);
				this.m_m = (this.m_n + this.m_credscrB) % this.m_t;
				// This wraps a negative remainder, which occurs for m_n below zero, back into
				// 0..m_t-1.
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
				// There are 11 rings spaced 24° apart on a radius of 100. They turn with the
				// credit scroll.
				float t_dx = bb_.g_jscrw - this.m_BarWide + (bb_.g_jscrw - 150.0f) + (float)(Math.sin((this.m_credscrB + -this.m_credscrA / 16.0f + this.m_n * 6) * 4.0f * bb_std_lang.D2R)) * 100.0f;
				float t_dy = bb_.g_jscrh / 2.0f + -(float)(Math.cos((this.m_credscrB + -this.m_credscrA / 16.0f + this.m_n * 6) * 4.0f * bb_std_lang.D2R)) * 100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				this.m_n = this.m_n + 1;
			}
			// Any of these buttons or a mouse press closes the panel. The locks keep the same
			// press from reopening it.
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
//class end
}
