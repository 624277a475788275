package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements
		c_IOnHttpRequestComplete {
	int m_GameMode = 0;
	float m_J_CLS_R = 0.0f;
	float m_J_CLS_G = 0.0f;
	float m_J_CLS_B = 0.0f;
	float m_J_CLS_A = 0.0f;
	int m_Paused = 0;
	int m_PausedMove = 0;
	int m_PausedIn = 0;
	boolean[] m_Badge = new boolean[256];
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int[] m_High = new int[150];
	int m_sprtup = 0;
	int m_a = 0;
	float m_bgraim = 0.0f;
	float m_bggaim = 0.0f;
	float m_bgbaim = 0.0f;
	float m_bgr = 0.0f;
	float m_bgg = 0.0f;
	float m_bgb = 0.0f;
	float m_J_ClipA = 0.0f;
	float m_J_ClipB = 0.0f;
	float m_J_ClipC = 0.0f;
	float m_J_ClipD = 0.0f;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_J_Rot = 0.0f;
	float m_J_R = 0.0f;
	float m_J_G = 0.0f;
	float m_J_B = 0.0f;
	float m_J_A = 0.0f;
	int m_J_Blend = 0;

	/**
	 * t_fn 1 enables iCade input and 0 disables it; any other value does nothing.
	 */
	public final int p_iCade(int t_fn) {
		if (t_fn == 1) {
			// The keyboard is enabled before draining, so characters queued earlier are discarded
			// instead of being read as input.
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
			// Only m_but[0..18] are cleared; m_but[19] keeps its value.
			for (int t_fr = 0; t_fr <= 18; t_fr = t_fr + 1) {
				m_but[t_fr] = 0;
			}
		}
		return 0;
	}

	public final int p_Save() {
		String t_out = "";
		int t_sum = 0;
		// The saved string is the 25 settings, then their checksum, then 8 badge words and their
		// checksum, then 8 high-score groups that each end in their own checksum. Every field ends
		// with "|". Changing the order or any weight changes the saved layout.
		for (int t_fn = 0; t_fn <= 24; t_fn = t_fn + 1) {
			t_out = t_out + String.valueOf(m_Set[t_fn]) + "|";
			// Each setting is weighted by its index, so m_Set[0] never affects the sum. For
			// example, Set[1]=3 and Set[2]=5 give 3*1+5*2=13.
			t_sum = t_sum + m_Set[t_fn] * t_fn;
		}
		t_out = t_out + String.valueOf(t_sum) + "|";
		t_sum = 0;
		// pack badges into 32-bit words
		for (int t_fw = 0; t_fw <= 7; t_fw = t_fw + 1) {
			int t_fv = 0;
			for (int t_fb = 0; t_fb <= 31; t_fb = t_fb + 1) {
				// Bit t_fb of word t_fw holds m_Badge[t_fw*32+t_fb], so the eight words cover all
				// 256 badges. A set bit 31 makes that word negative.
				t_fv = t_fv + (((m_Badge[t_fw * 32 + t_fb]) ? 1 : 0) << t_fb);
			}
			t_out = t_out + String.valueOf(t_fv) + "|";
			// The badge checksum is a plain int sum of the eight words and wraps on overflow.
			t_sum = t_sum + t_fv;
		}
		t_out = t_out + String.valueOf(t_sum) + "|";
		t_sum = 0;
		c_StringStack t_buf = new c_StringStack().m_StringStack_new2();
		// Group g writes ten pairs, m_High[g*10+h] and m_High[g*10+h+30]. The highest index read
		// is 79+30=109, which is inside the 150-entry array.
		for (int t_fg = 0; t_fg <= 7; t_fg = t_fg + 1) {
			for (int t_fh = 0; t_fh <= 9; t_fh = t_fh + 1) {
				t_buf.p_Push7(String.valueOf(m_High[t_fg * 10 + t_fh]));
				t_buf.p_Push7("|");
				// The first value of a pair is weighted by h+4 and the second by g+h+3. For g=0
				// and h=0 that adds High[0]*4 + High[30]*3.
				t_sum = t_sum + m_High[t_fg * 10 + t_fh] * (t_fh + 4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg * 10 + t_fh + 30]));
				t_buf.p_Push7("|");
				t_sum = t_sum + m_High[t_fg * 10 + t_fh + 30]
						* (t_fg + t_fh + 3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			// This reset makes each group's checksum cover only its own twenty values.
			t_sum = 0;
		}
		String t_result = t_buf.p_Join("");
		t_out = t_out + t_result;
		if (bb_.g_DebugMode == 1) {
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}

	@Override
	 public final int p_OnSuspend() {
		p_iCade(0);
		// Modes 10 and up come back paused, with PausedIn at half the screen height. Lower modes
		// come back unpaused.
		if (m_GameMode < 10) {
			m_Paused = 0;
			m_PausedMove = 0;
			m_PausedIn = 0;
		}
		if (m_GameMode > 9) {
			m_Paused = 1;
			m_PausedMove = 1;
			m_PausedIn = (int) ((float) (bb_.g_jscrh) / 2.0f);
		}
		// Updates run slowly while suspended, and the save is written after the pause state is
		// set. OnResume restores the rate to 60.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}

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
			m_PausedIn = (int) ((float) (bb_.g_jscrh) / 2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		// iCade input is always off after a resume and must be enabled again.
		p_iCade(0);
		return 0;
	}

	public final int p_BankLoad() {
		return 0;
	}

	public final int p_FullscreenFlip() {
		return 0;
	}

	public final float p_StickY(int t_fStick, int t_fController) {
		// A negative controller reads as a centred stick (0).
		return (t_fController > -1) ? bb_input.g_JoyY(t_fStick, t_fController) : 0.0f;
	}

	public final float p_StickX(int t_fStick, int t_fController) {
		return (t_fController > -1) ? bb_input.g_JoyX(t_fStick, t_fController) : 0.0f;
	}

	/**
	 * t_fn picks an action. A controller of 0 or more checks keys, that joystick and the on-screen
	 * buttons in m_but. A controller of -1 checks only keys and m_but, and anything below -1
	 * returns 0. An unlisted t_fn also returns 0.
	 */
	public final int p_PlayKey(int t_fn, int t_fAllowStick,
			int t_fController) {
		int result = 0;
		if (t_fController > -1) {
			if (bb_.g_iCadeControls == 0) {
				int t_9 = t_fn;
				if (t_9 == 0) {
					// && binds tighter than ||, so the stick counts only when t_fAllowStick is 1,
					// while the other sources count regardless. The stick must pass 0.4 to
					// register.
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
					// If g_isOuya is neither 0 nor 1, codes 98 and 99 return 0.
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
			// In iCade mode fewer key codes are checked and the stick is ignored.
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

	public final int p_PlayKeyAll(int t_fn, int t_fAllowStick) {
		int t_fout = 0;
		// This sums over controllers 0 to 3, and keys and m_but are read in every call. A held key
		// therefore yields 4, while one joystick's button alone yields 1.
		for (int t_fstick = 0; t_fstick <= 3; t_fstick = t_fstick + 1) {
			t_fout = t_fout
					+ p_PlayKey(t_fn, t_fAllowStick, t_fstick);
		}
		return t_fout;
	}

	/**
	 * The defaults are unit scale, no rotation, 255 for each colour channel, alpha 1 and blend
	 * mode 1.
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

	public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa) {
		m_J_ClipA = 0.0f;
		m_J_ClipB = 0.0f;
		m_J_ClipC = (float) (bb_.g_jscrw);
		m_J_ClipD = (float) (bb_.g_jscrh);
		// A red of -3717 or less keeps the previous clear colour. The clipping and draw state are
		// reset either way.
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
	 * Each call closes 1/8 of the gap to the target. From 0 towards 255, red goes to 31.875 and
	 * then to about 59.77.
	 */
	public final int p_DoBG(int t_fr, int t_fg, int t_fb, float t_fa) {
		// A component of -123 or less keeps its previous target.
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
		// -123 means full opacity, and any other value is clamped to 0..1.
		if (t_fa == -123.0f) {
			t_fa = 1.0f;
		}
		if (t_fa < 0.0f) {
			t_fa = 0.0f;
		}
		if (t_fa > 1.0f) {
			t_fa = 1.0f;
		}
		// The eased colour stays between its old value and the target, so it is always above -3717
		// and always replaces the clear colour.
		p_CLS2D(m_bgr, m_bgg, m_bgb, t_fa);
		return 0;
	}

	public final int p_SetSize(float t_fx, float t_fy) {
		// Y copies X unless t_fy is above -3717.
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

}
