package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int m_High[]=new int[150];
	int m_sprtup=0;
	float m_sprt[]=new float[37500];
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	float m_plr[]=new float[512];
	int m_Score=0;
	int m_b=0;
	int m_EndReason=0;
	int m_Ending=0;
	
	public final int p_Tri(float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3)
	{
		// Each sprite entry takes 15 floats, so 37485 is the last start index that fits in the
		// 37500-float buffer; once full, further triangles are silently dropped.
		if(m_sprtup<37485)
		{
			// -3714 marks this sprite slot as a triangle entry
			this.m_sprt[m_sprtup]=-3714.0f;
			int t_convex=1;
			// Unless point 2 has the largest x, points 1 and 3 are stored swapped.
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
			// Entry offsets 8, 9 and 14 are never written here and keep whatever the buffer held.
			this.m_sprt[m_sprtup+7]=m_J_A;
			this.m_sprt[m_sprtup+10]=m_J_R;
			this.m_sprt[m_sprtup+11]=m_J_G;
			this.m_sprt[m_sprtup+12]=m_J_B;
			this.m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	public final String p_MyNth()
	{
		String t_fout="";
		this.m_n=0;
		this.m_m=0;
		while(this.m_m<=9)
		{
			// Ten scores per game type, so GameType must be 1..15 to stay inside the 150-entry
			// table; m_n becomes the first place whose stored score the current score meets or
			// beats.
			if(m_Score>=this.m_High[(m_GameType-1)*10+this.m_m] && this.m_n==0)
			{
				this.m_n=this.m_m+1;
			}
			this.m_m+=1;
		}
		// m_n stays 0 when no place qualifies, and the result is then the empty string.
		int t_3=this.m_n;
		if(t_3==1)
		{
			t_fout="1st!";
		}else
		{
			if(t_3==2)
			{
				t_fout="2nd";
			}else
			{
				if(t_3==3)
				{
					t_fout="3rd";
				}else
				{
					if(t_3==4)
					{
						t_fout="4th";
					}else
					{
						if(t_3==5)
						{
							t_fout="5th";
						}else
						{
							if(t_3==6)
							{
								t_fout="6th";
							}else
							{
								if(t_3==7)
								{
									t_fout="7th";
								}else
								{
									if(t_3==8)
									{
										t_fout="8th";
									}else
									{
										if(t_3==9)
										{
											t_fout="9th";
										}else
										{
											if(t_3==10)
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
	public final int p_GameOver()
	{
		if(this.m_Ending>0)
		{
			this.m_plr[21]=240.0f;
			this.m_kdis=1;
			this.m_mdis=1;
			// Fade alpha grows with m_Ending, capped at 0.7; for example, m_Ending 20 gives 0.5.
			float t_floaty=(float)(this.m_Ending)/40.0f;
			if(t_floaty>0.7f)
			{
				t_floaty=0.7f;
			}
			int t_9=bb_.g_FadeOutStyle;
			if(t_9==1)
			{
				this.p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				this.p_Rect(-(bb_.g_overscan+1.0f),-(bb_.g_overscan+1.0f),bb_.g_jscrw+(bb_.g_overscan+1.0f)*2.0f,bb_.g_jscrh+(bb_.g_overscan+1.0f)*2.0f);
			}else
			{
				if(t_9==2)
				{
					this.p_SetCol(0.0f,0.0f,0.0f,t_floaty);
					int t_cx=(int)(bb_.g_jscrw/2.0f);
					int t_cy=(int)(bb_.g_jscrh+bb_.g_overscan);
					int t_cn=0;
					int t_ca=0;
					int t_cc=0;
					int t_cb=0;
					int t_cd=0;
					// The fan spans m_t..m_b steps of 10 degrees each, up to 25 triangles at
					// -12..12; it opens as m_Ending rises in modes 10 and up, and closes as it
					// falls otherwise.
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
						// m_t is reused as a rotation offset of 0 to 19 degrees, stepping every 60
						// ms, after the start step has been copied to t_cn.
						this.m_t=bb_app.g_Millisecs()/60%20;
						t_ca=(int)((float)(t_cx)+(float)Math.sin((float)((t_cn*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cb=(int)((float)(t_cy)-(float)Math.cos((float)((t_cn*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cc=(int)((float)(t_cx)+(float)Math.sin((float)(((t_cn+1)*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						t_cd=(int)((float)(t_cy)-(float)Math.cos((float)(((t_cn+1)*10+this.m_t))*bb_std_lang.D2R)*800.0f);
						this.m_J_A=t_floaty;
						// Abs is needed because % keeps the sign, so odd negative steps give -1.
						if(bb_math.g_Abs(t_cn%2)==0)
						{
							this.m_J_A=t_floaty*t_floaty;
						}
						this.p_Tri((float)(t_cx),(float)(t_cy),(float)(t_ca),(float)(t_cb),(float)(t_cc),(float)(t_cd));
						t_cn+=1;
					}
				}else
				{
					this.p_SetCol(0.0f,0.0f,0.0f,t_floaty);
					this.p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
				}
			}
			// Banner offset is 12 px per frame, capped at 45% of the screen height; for example,
			// m_Ending 10 gives 120.
			this.m_y=this.m_Ending*12;
			if(this.m_y>bb_.g_jscrh*0.45f)
			{
				this.m_y=(int)(bb_.g_jscrh*0.45f);
			}
			this.p_ResetDraw();
			this.p_SetCol(255.0f,255.0f,0.0f,0.5f);
			this.p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,(float)(this.m_y*2),16.0f);
			this.p_SetCol(255.0f,128.0f,0.0f,0.5f);
			this.p_Rect((float)(bb_.g_jscrw-this.m_y*2),bb_.g_jscrh*0.55f-8.0f,(float)(this.m_y*2+1),16.0f);
			this.p_ResetDraw();
			this.p_SetSize(4.0f,-3717.0f);
			this.p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(this.m_EndReason==-1)
			{
				this.p_Text(0.35f*bb_.g_jscrw,(float)(this.m_y),"Quit",1.0f,1.0f,0);
				this.p_Text(0.65f*bb_.g_jscrw,(float)(bb_.g_jscrh-this.m_y),"Game",1.0f,1.0f,0);
			}else
			{
				this.p_Text(0.35f*bb_.g_jscrw,(float)(this.m_y),"GAME",1.0f,1.0f,0);
				this.p_Text(0.65f*bb_.g_jscrw,(float)(bb_.g_jscrh-this.m_y),"OVER",1.0f,1.0f,0);
			}
			// Called first only to set m_n.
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
		if(this.m_GameMode==10)
		{
			// Counts up to 90, then switches to mode 2 at 75, which then counts down by 2 to 0.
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
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		this.p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fn=0;
		int t_fo=0;
		t_fn=0;
		while(t_fn<=9)
		{
			if(this.m_td[t_fn]!=0)
			{
				// A touch counts from 6 px before the rectangle's left and top edges to 12 px past
				// its right and bottom edges.
				if(this.m_tx[t_fn]>t_fx-6.0f && this.m_ty[t_fn]>t_fy-6.0f && this.m_tx[t_fn]<t_fx+t_fw+12.0f && this.m_ty[t_fn]<t_fy+t_fh+12.0f)
				{
					t_fo=1;
				}
			}
			t_fn+=1;
		}
		return t_fo;
	}
}
