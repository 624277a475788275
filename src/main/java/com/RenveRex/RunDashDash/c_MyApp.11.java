package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	int m_GameMode=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_sprtup=0;
	int m_a=0;
	int m_BankLoader=0;
	int m_e=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_BadgesIn=0.0f;
	int m_d=0;
	int m_EndofGame=0;
	int m_f=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	@Override
	final public int p_OnUpdate(){
		if(m_BankLoader==1){
			p_BankLoad();
		}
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
		bb_asyncevent.g_UpdateAsyncEvents();
		if((bb_.g_HasMusicStream)==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Two updates in the same millisecond would divide by zero, so m_fpsu keeps its last
		// value.
		if((bb_app.g_Millisecs() - m_lmsu)>0){
			m_fpsu=(int)(1000.0f/(bb_app.g_Millisecs()-m_lmsu));
		}
		// Running average weighted 1 to 9. With m_fpsua 50 and m_fpsu 60 it becomes (60+450)/10 =
		// 51.
		m_fpsua=(int)((m_fpsu+m_fpsua*9)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		// Vertical overscan is scaled by the aspect ratio. Overscan 20 on 1280x720 gives 11.25.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mx=(int)((float)(bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((float)(bb_input.g_MouseY()-t_o2)/m_scaleY);
		// On the frame a press starts, the previous position equals the current one, so the first
		// drag delta is zero.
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
				m_tx[t_fn]=(int)((float)(bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
				m_ty[t_fn]=(int)((float)(bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
				// Any touch counts as the pointer being down.
				m_mdAll=1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if((bb_.g_isOuya)==1){
			m_md=0;
			m_mdAll=0;
			m_mdis=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// Key input is re-enabled only once none of these keys is held, so one press acts once.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// The back key closes credits and badges. Setting both disable flags stops the same press
		// reaching the menu underneath.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(m_GameMode==1 && ((m_CreditsOn)==1 || (m_OptionsOn)==1 || (m_BadgesOn)==1)){
				m_CreditsOn=0;
				m_BadgesOn=0;
				m_kdis=1;
				m_mdis=1;
			}
		}
		// While options are open, key and pointer input stay blocked every frame.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			int t_1=m_GameMode;
			if(t_1==1){
				p_Menu();
			}else{
				if(t_1==2){
					p_LoadMenu();
					// Mode 2 runs once: it loads the menu, plays a sound and switches to mode 1.
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode=1;
					p_Menu();
				}else{
					if(t_1==4){
						p_OuyaQuit();
					}else{
						if(t_1==5){
							p_WaitStart(0);
						}else{
							if(t_1==10){
								if(m_Paused==0){
									p_Game();
								}
								p_InGame();
							}else{
								if(t_1==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			// && binds tighter than ||, so the game-over box runs in modes 1 and 2 always, and in
			// mode 10 only once m_EndofGame is above 0.
			if(m_GameMode==1 || m_GameMode==2 || m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			// m_OptionsIn ramps between 0 and 30 by one step per frame.
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
			if((m_BadgesOn)==0 && m_BadgesIn>0.0f){
				// Eases by an eighth of the distance left and snaps below 8, so it ends. 100
				// becomes 87.5.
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
		if(m_J_Loader>0){
			p_Loader();
		}
		// iCade: each button sends one letter on press (2) and another on release (0)
		if((bb_.g_iCadeControls)==1){
			// Drains every pending character this frame; GetChar returning 0 ends the loop.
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
		// Only the one-frame value 1 is cleared here; the iCade value 2 stays until its release
		// letter sets 0. The on-screen pad sets 1 further down, so its press survives exactly
		// until the next update. Index 19 is rewritten at the top of every update instead.
		for(int t_fi=0;t_fi<=18;t_fi=t_fi+1){
			if(m_but[t_fi]==1){
				m_but[t_fi]=0;
			}
		}
		if((bb_.g_OnScreenControls)==1 && m_GameMode>5 && (bb_.g_iCadeControls)==0){
			// Clamps the pad at least 32 from each edge and its size to 8..25, so m_DPadZ is 0.8
			// to 2.5.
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
			m_DPadX=m_Set[10];
			// m_Set[11] holds the height above the bottom edge.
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
				// Dragging only works with a single finger. The height is stored from the bottom
				// edge, as m_Set[11] is read.
				if((p_Button0(94,(float)(m_DPadX),(float)(m_DPadY),0))!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)(m_ty[0]));
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				// Pinch resize: m_d is minus the finger gap over 16, so spreading the fingers
				// raises m_Set[12]. A gap of 160 to 192 gives m_d -10 to -12, adding 2. m_e skips
				// the first frame so there is a baseline.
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
			// The two action buttons mirror the pad's position across the screen width.
			if((p_Button(94,bb_.g_jscrw-((float)(m_DPadX)-24.0f*m_DPadZ),(float)(m_DPadY)-24.0f*m_DPadZ,0))!=0){
				m_but[10]=1;
			}
			if((p_Button(94,bb_.g_jscrw-((float)(m_DPadX)+24.0f*m_DPadZ),(float)(m_DPadY)+24.0f*m_DPadZ,0))!=0){
				m_but[11]=1;
			}
		}
		if((bb_.g_AccelerometerControls)==1 && (bb_.g_iCadeControls)==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured from the calibrated level.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Smooths by a quarter step per frame and snaps within 0.005.
			m_J_AXU-=(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU-=(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			// This button makes the current tilt the new level.
			if((p_Button(97,24.0f,bb_.g_jscrh-24.0f,7))!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			// The dot moves 20 pixels per unit of tilt.
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if((bb_.g_iCadeControls)==1){
			m_J_AX=0.0f;
			m_J_AXU=0.0f;
			m_J_AY=0.0f;
			m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if((bb_.g_AccelerometerControls)==1 && (bb_.g_iCadeControls)==0){
				// Moves to mid-height while the tilt pad occupies the bottom-left corner.
				p_Text(16.0f,(float)(0.5f)*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
			if((bb_.g_AccelerometerControls)==0 || (bb_.g_iCadeControls)==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY)+" - "+String.valueOf(m_sprtup/15),0.0f,0.0f,0);
			}
		}
		p_ShowBadges();
		return 0;
	}
	@Override
	final public void p_OnHttpRequestComplete(c_HttpRequest t_req){
		// Responses to other requests are ignored. Only a non-empty body sets g_J_On_Able.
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
