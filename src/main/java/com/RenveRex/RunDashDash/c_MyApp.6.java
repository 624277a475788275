package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_a=0;
	int m_ScreenshotMode=0;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	int m_m=0;
	int m_x=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	float m_scrx=0.0f;
	float m_scry=0.0f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	float[] m_obj=new float[5100];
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
	 * Slot 0 of each 10-float particle holds its type, 1-2 position, 3-4 velocity, 5 angle, 6
	 * spin, 7 life, 8 ink and 9 a random value. When no slot is free, the particle is dropped
	 * silently.
	 */
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 is the "not given" value: a missing direction or power is picked at random.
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
			// Direction 0 points up, since y is negated. For example, 90 degrees at power 5 gives
			// velocity (5, 0).
			m_Part[t_ff+3]=(float)Math.sin((double)(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos((double)(bb_std_lang.D2R*t_fdirection))*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			if(t_ftype==3){
				// For type 3, slot 5 holds a floor height near the spawn point instead of an
				// angle.
				m_Part[t_ff+5]=m_Part[t_ff+2]+bb_random.g_Rnd2(-16.0f,16.0f);
				m_Part[t_ff+6]=0.0f;
			}
			m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
		}
		return 0;
	}
	public final int p_DoParticles(float t_fz){
		p_ResetDraw();
		int t_apart=0;
		// The bound is inclusive, so slots 0 to 250 are updated (2510 floats).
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
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.98f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(m_Part[t_ID2+2]>m_Part[t_ID2+5]){
						m_Part[t_ID2+4]=bb_random.g_Rnd2(-3.0f,-1.0f);
					}
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Life above 1 still draws fully opaque. A life of 1.3 fading 0.01 a frame lasts
				// 130 frames.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(t_fz,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)(m_Part[t_ID2+8]),1.0f);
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
				if(m_Part[t_ID2]!=4.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.01f;
				}
				// Type 16 also took the 0.01 above, so it fades 0.013 a frame. Type 4 fades only
				// 0.003.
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
	public final String p_Nth(int t_fn){
		String t_fout="";
		int n=t_fn;
		// Numbers outside 1 to 30 give an empty string.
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
	int m_ShowScore=0;
	int m_b=0;
	public final int p_ScoreDisplay(){
		// This eases toward the score by a sixth of the gap, e.g. 0 to 600 moves to 100. Integer
		// division stalls below 6, hence the snap.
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
			m_a=10;
			// Each game type owns 10 table entries, so m_GameType must be at least 1.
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
}
