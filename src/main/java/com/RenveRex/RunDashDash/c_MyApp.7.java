package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	float m_dx=0.0f;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	float m_dy=0.0f;
	float[] m_plr=new float[512];
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	int m_LevW=0;
	int m_LevH=0;
	int m_i=0;
	float[] m_grid=new float[5000000];
	int m_EndofGame=0;
	int m_j=0;
	int m_k=0;
	int m_mplay=0;
	int m_c=0;
	float[] m_obj=new float[5100];
	int m_f=0;
	// Per-frame game update and draw: scrolling, the grid, player movement and collisions, and the objects.
	public final int p_Game(){
		p_DoBG(0,0,80,-123.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx=m_scrx-m_dx;
		m_scry=m_scry-m_dy;
		p_AnalogueControl();
		p_ResetDraw();
		p_SetSize(12.0f,-3717.0f);
		p_Alpha(0.15f);
		m_s=(int)(m_plr[50]);
		if(m_s<1){
			m_s=0;
			p_Alpha(0.25f);
		}
		p_Text((float)(bb_.g_jscrw)/2.0f,(float)(bb_.g_jscrh)-32.0f,p_rstr(m_s,2,"0"),1.0f,1.0f,0);
		p_ResetDraw();
		m_plr[36]=0.0f;
		int t_fall=0;
		m_x=0;
		while(m_x<=m_LevW){
			m_y=0;
			while(m_y<=m_LevH){
				// Each cell takes 10 floats at (y*100+x)*10, so the row stride is 100 cells and
				// LevW must stay below 100 or rows overlap; cell (3,2) starts at 2030.
				m_i=(m_y*100+m_x)*10;
				m_dx=(float)(m_x*16);
				m_dy=(float)(m_y*16)+m_grid[m_i+2];
				if(m_grid[m_i+2]!=0.0f){
					t_fall=1;
				}
				// A negative offset rises by its step and clamps at 0; a positive one keeps
				// falling until twice the screen height.
				if(m_grid[m_i+2]<0.0f){
					m_grid[m_i+2]=m_grid[m_i+2]+m_grid[m_i+4];
					if(m_grid[m_i+2]>0.0f){
						m_grid[m_i+2]=0.0f;
					}
					m_plr[36]=1.0f;
				}
				if(m_grid[m_i+2]>0.0f){
					if(m_grid[m_i+2]<(float)(bb_.g_jscrh)+(float)(bb_.g_jscrh)){
						m_grid[m_i+2]=m_grid[m_i+2]+m_grid[m_i+4];
						m_plr[36]=1.0f;
					}
				}
				m_s=(int)(m_grid[m_i]);
				// The bottom row is always forced solid with no timer, and it flickers through
				// frames 12 to 17 unless the player stood on it last frame.
				if(m_y==m_LevH){
					m_grid[m_i]=1.0f;
					m_grid[m_i+1]=0.0f;
					if(m_plr[35]==0.0f){
						m_s=p_Rand(12.0f,17.0f);
					}
				}
				if(m_grid[m_i+1]>0.0f){
					// The frame grows from 6 by one per 60 units of timer (120 gives 8); past 11
					// the cell is cleared.
					m_s=(int)(6.0f+m_grid[m_i+1]/60.0f);
					m_grid[m_i+1]=m_grid[m_i+1]+m_plr[20];
					if(m_s>11){
						m_s=11;
						m_grid[m_i]=0.0f;
						m_grid[m_i+1]=0.0f;
					}
				}
				// Edge columns and the bottom row never move.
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
		// A new layout starts only once some cell was offset this frame and none is still moving,
		// so every displaced cell has passed twice the screen height.
		if(t_fall==1 && m_plr[36]==0.0f && m_EndofGame==0){
			p_NewLay();
		}
		m_x=(int)(m_plr[1]);
		m_y=(int)(m_plr[2]);
		m_plr[9]=0.0f;
		m_dx=(float)(m_x)*16.0f;
		m_dy=(float)(m_y)*16.0f;
		m_dx=m_ControlX;
		if(m_EndofGame!=0){
			m_dx=0.0f;
		}
		// The push in plr[19] decays by 0.5*plr[21] per frame and forces dx to -1 or 1 meanwhile;
		// at plr[21]=1 a push of 8 lasts 16 frames.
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
		if(bb_math.g_Abs2(m_dx)<0.3f){
			m_dx=0.0f;
		}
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
					// Snapping to floor+0.99 keeps the player inside the current cell against the
					// wall; the right side uses +0.01.
					m_plr[1]=(float)Math.floor(m_plr[1])+0.99f;
					m_plr[7]=2.0f;
					m_plr[8]=2.0f;
					m_plr[9]=8.0f;
				}
				// In the upper half of a cell the cell below is checked for type 6; in the lower
				// half the cell above is checked for any wall.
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
		// Gravity adds 0.1*plr[21] per frame, capped at 2, and is held to 0.1 while plr[8] counts
		// down after a wall hit.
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
		if(m_y>-1 && m_y<m_LevH+1){
			m_x=(int)((m_plr[1]+0.5f));
			if(m_y+1>m_LevH-1){
				m_j=1;
			}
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
		if(m_plr[2]>(float)(m_LevH)){
			m_plr[2]=(float)(m_LevH-1);
		}
		m_m=0;
		if(bb_math.g_Abs2(m_dx)>0.3f){
			m_m=1;
		}
		m_plr[1]=m_plr[1]+m_dx*0.3f*m_plr[21];
		m_plr[2]=m_plr[2]+m_plr[4]*0.4f*m_plr[21];
		m_c=1;
		// Landing on the bottom row while plr[37] is positive blocks the jump.
		if(m_j==1 && m_k==1){
			if(m_plr[37]>0.0f){
				m_c=0;
			}
		}
		if(p_PlayKey(10,1,0)==0){
			m_plr[10]=0.0f;
		}
		// The plr[10] latch requires the key to be released between jumps.
		if(p_PlayKey(10,1,0)!=0 && m_plr[7]>0.0f && m_plr[10]==0.0f && t_fall==0 && m_c==1 && m_EndofGame==0){
			m_plr[10]=1.0f;
			m_plr[7]=0.0f;
			m_plr[4]=-1.3f;
			p_PlaySFX(6,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
			// A jump taken during wall contact inherits the push of plr[9], which gives a wall
			// jump away from the wall.
			if(m_plr[19]==0.0f){
				m_plr[19]=m_plr[9];
			}
		}
		m_dx=m_plr[1]*16.0f;
		m_dy=m_plr[2]*16.0f;
		m_plr[28]=m_dx;
		m_plr[29]=m_dy;
		m_s=18;
		m_d=1;
		if(m_plr[5]<0.0f){
			m_d=-1;
		}
		p_SetSize((float)(m_d),1.0f);
		if(m_m==1){
			// The run cycle shows frames 19 to 22, one per 100 ms; the sign check covers a
			// negative clock, as Java's % keeps the sign.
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
		m_plr[7]=m_plr[7]-1.0f;
		m_plr[8]=m_plr[8]-1.0f;
		if(m_plr[7]<0.0f){
			m_plr[7]=0.0f;
		}
		if(m_plr[8]<0.0f){
			m_plr[8]=0.0f;
		}
		m_plr[35]=0.0f;
		if(m_j==1 && m_k==1){
			m_plr[35]=1.0f;
			if(m_plr[50]<50.0f && m_mplay==1){
				p_StopTune();
				m_mplay=0;
				m_x=0;
				while(m_x<=m_LevW){
					m_y=0;
					while(m_y<=m_LevH){
						// Resetting each offset to its step makes every cell start moving again.
						m_grid[(m_y*100+m_x)*10+2]=m_grid[(m_y*100+m_x)*10+4];
						m_y+=1;
					}
					m_x+=1;
				}
				m_n=0;
				while(m_n<=100){
					if(m_obj[m_n*10+0]>0.0f){
						// A small positive vertical speed makes objects fall, and since it is
						// nonzero they no longer hit the player.
						m_obj[m_n*10+4]=0.01f;
						m_obj[m_n*10+3]=m_obj[m_n*10+3]*0.05f;
					}
					m_n+=1;
				}
				if(m_plr[50]>0.0f){
					p_PlaySFX(8,1.0f,1.0f,0.0f);
					m_plr[99]=m_plr[99]-1.0f;
					m_m=0;
					while(m_m<=100){
						if(m_obj[m_m*10+0]==0.0f){
							m_obj[m_m*10+0]=10.0f;
							m_obj[m_m*10+1]=bb_random.g_Rnd2(0.0f,(float)(bb_.g_jscrw));
							m_obj[m_m*10+2]=bb_random.g_Rnd2(-64.0f,-(float)(bb_.g_jscrh));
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
							m_obj[m_m*10+1]=bb_random.g_Rnd2(0.0f,(float)(bb_.g_jscrw));
							m_obj[m_m*10+2]=(float)(bb_.g_jscrh)+bb_random.g_Rnd2(64.0f,(float)(bb_.g_jscrh));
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
		if(m_mplay==1){
			m_plr[45]=m_plr[45]-1.0f*m_plr[21];
			if(m_plr[45]<0.0f){
				m_f=p_FreeObj(100);
				if(m_f>-1){
					// The spawn gap shrinks by 2 per spawn, down to 12, plus up to 60 at random.
					m_plr[45]=m_plr[46]+bb_random.g_Rnd2(0.0f,60.0f);
					m_plr[46]=m_plr[46]-2.0f;
					if(m_plr[46]<12.0f){
						m_plr[46]=12.0f;
					}
					m_s=p_Rand(1.0f,2.0f);
					m_s=2;
					// With 16-pixel cells, jscrw/32 is half the screen width in cells, so a player
					// on the left half is approached from the right.
					if(m_plr[1]<(float)(bb_.g_jscrw)/32.0f){
						m_s=1;
					}
					m_y=(int)((m_plr[2]+bb_random.g_Rnd2(-32.0f,32.0f)));
					m_obj[m_f+0]=1.0f;
					m_obj[m_f+1]=-64.0f;
					if(m_s==1){
						m_obj[m_f+1]=(float)(bb_.g_jscrw)+64.0f;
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
				if(m_obj[m_i+2]>(float)(bb_.g_jscrh)+64.0f){
					m_obj[m_i+0]=0.0f;
				}
				if(m_obj[m_i+1]>(float)(bb_.g_jscrw)+96.0f){
					m_obj[m_i+0]=0.0f;
				}
				if(m_obj[m_i+1]<-96.0f){
					m_obj[m_i+0]=0.0f;
				}
				// The hit box is 16 by 10 pixels; only objects not yet hit, with zero vertical
				// speed, count.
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
				if(m_obj[m_i+2]>(float)(bb_.g_jscrh)+128.0f && m_obj[m_i+4]>0.0f){
					m_obj[m_i+0]=0.0f;
				}
			}
			m_n+=1;
		}
		if(m_plr[97]>0.0f){
			m_plr[97]=m_plr[97]-1.0f;
			m_x=0;
			if(m_plr[97]>130.0f){
				// The banner slides 32 pixels per frame: at 140 it sits 320 pixels right, and
				// below 30 it leaves to the left.
				m_x=(int)((m_plr[97]-130.0f)*32.0f);
			}
			if(m_plr[97]<30.0f){
				m_x=(int)((m_plr[97]-30.0f)*32.0f);
			}
			m_s=(int)(m_plr[98]);
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			float t_x=(float)(bb_.g_jscrw)/2.0f;
			p_Text((float)(m_x)+t_x,(float)(bb_.g_jscrh)/2.0f,"Level "+String.valueOf(m_s),1.0f,1.0f,0);
		}
		// Going below zero, after the decrement in plr[99] above, ends the game.
		if(m_plr[99]<0.0f){
			m_EndofGame=1;
		}
		p_DoParticles(1.0f);
		p_ScoreDisplay();
		return 0;
	}
}
