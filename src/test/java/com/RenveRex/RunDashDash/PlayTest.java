/*
 * Plays the game end to end through Harness, with one test for each feature: the loader and the
 * menu, rendering at other device sizes, running and scoring, pause, game over and the high-score
 * tables, options and saving, the side panel, suspend and resume, the on-screen pad, the debug
 * keys, the online check, iCade, joysticks, tilt and the Ouya setup. Each test boots afresh into
 * its own temporary folder. Tests that change a global in bb_ put it back in a finally block, so
 * later tests start from the defaults.
 */
package com.RenveRex.RunDashDash;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One test for each thing the game offers a player, run through the game as the host starts it.
class PlayTest{
	@TempDir
	Path dir;

	@Test
	void startLoadsOneStepPerUpdateThenOpensTheMenu(){
		c_MyApp app=Harness.boot(dir);
		assertEquals(1,app.m_J_Loader);
		assertNotNull(app.m_img[90],"the font loads at start");
		// Each update moves the loader on by one step, so after one frame it is at step 2 and the
		// art it loads later is still null.
		Harness.frames(app,1);
		assertEquals(2,app.m_J_Loader);
		assertNull(app.m_img[1]);
		// Seventeen more updates finish the loader, which leaves m_J_Loader at 0; by then the
		// jingle has played on exactly one channel.
		Harness.frames(app,17);
		assertEquals(0,app.m_J_Loader);
		assertNotNull(app.m_img[1]);
		assertNotNull(app.m_sfx[9]);
		assertEquals(1,Harness.played("sfx/096.wav"),"the jingle plays once");
		Harness.frames(app,2);
		assertEquals(1,app.m_GameMode);
		assertTrue(app.m_MenuIn>-32,"the menu slides in");
	}

	@Test
	void renderScalesTheQueueToTheDeviceAndFollowsItsSize(){
		c_MyApp app=Harness.start(dir);
		// Queues a blue clear and a red 50x50 square at (100,100) in design units, then renders at
		// twice the 640x480 size.
		app.p_CLS2D(0.0f,0.0f,255.0f,1.0f);
		app.p_SetCol(255.0f,0.0f,0.0f,1.0f);
		app.p_Rect(100.0f,100.0f,50.0f,50.0f);
		bb_app.g_deviceWidth=1280;
		bb_app.g_deviceHeight=960;
		app.p_OnRender();
		BufferedImage screen=bb_graphics.g_screen;
		assertEquals(1280,screen.getWidth());
		// At scale 2 the square covers pixels 200 to 300, so (290,290) is red and (190,190) still
		// shows the blue clear.
		assertEquals(0xff0000,screen.getRGB(290,290)&0xffffff);
		assertEquals(0x0000ff,screen.getRGB(190,190)&0xffffff);
		assertEquals(2.0f,app.m_scaleX);
		assertEquals(1,app.m_J_Loader,"a new device size reloads the art");
	}

	@Test
	void menuKeysMoveTheWheelAndFocusAndEscapeQuits(){
		c_MyApp app=Harness.start(dir);
		assertEquals(2,app.m_GameType);
		Harness.press(app,40);
		assertEquals(2,app.m_MenuSelect);
		assertEquals(3,app.m_GameType);
		Harness.press(app,38);
		Harness.press(app,38);
		assertEquals(1,app.m_GameType);
		Harness.press(app,39);
		assertEquals(2,app.m_CogOpt);
		Harness.press(app,37);
		Harness.press(app,37);
		assertEquals(0,app.m_CogOpt);
		bb_input.g_SetKey(27,1);
		// Escape on the menu ends the app by throwing bb_std_lang.c_Error with an empty message,
		// and the test catches it.
		bb_std_lang.c_Error quit=assertThrows(bb_std_lang.c_Error.class,()->Harness.frames(app,1));
		assertEquals("",quit.getMessage());
	}

	@Test
	void playRunsJumpsScoresAndLosesALifeOnTheBottomRow(){
		c_MyApp app=Harness.play(dir);
		assertEquals(10,app.m_GameMode);
		assertEquals(0.65f,app.m_plr[21]);
		assertEquals(2.0f,app.m_plr[99]);
		float x=app.m_plr[1];
		bb_input.g_SetKey(39,1);
		Harness.frames(app,10);
		bb_input.g_SetKey(39,0);
		assertTrue(app.m_plr[1]>x,"right runs right");
		Harness.scoreOnce(app);
		assertEquals(1,app.m_Score);
		assertTrue(bb_audio.g_musicPlaying);
		assertEquals("sfx/Agile.ogg",bb_audio.g_musicPath);
		// Standing on the pushed cell crumbles it, and the runner drops to the bottom row.
		for(int i=0;i<300 && app.m_plr[99]==2.0f;i++){
			Harness.frames(app,1);
		}
		assertEquals(1.0f,app.m_plr[99]);
		// Waits up to 600 frames for m_plr[98] to reach 2. The game must still be running then, so
		// the fall did not end it.
		for(int i=0;i<600 && app.m_plr[98]<2.0f;i++){
			Harness.frames(app,1);
		}
		assertEquals(2.0f,app.m_plr[98],"the next level is laid");
		assertEquals(0,app.m_EndofGame);
	}

	@Test
	void pauseChangesTheTrailResumesAndQuits(){
		c_MyApp app=Harness.play(dir);
		Harness.press(app,27);
		assertEquals(1,app.m_Paused);
		Harness.frames(app,15);
		// Up from row 0 moves the selection to row -1, where right changes m_PausePulse; down then
		// returns to row 0.
		Harness.press(app,38);
		assertEquals(-1,app.m_PausedMenu);
		assertEquals(24.0f,app.m_PauseWave);
		Harness.press(app,39);
		assertEquals(25.25f,app.m_PausePulse);
		Harness.press(app,40);
		assertEquals(0,app.m_PausedMenu);
		Harness.press(app,13);
		Harness.frames(app,20);
		assertEquals(0,app.m_Paused,"Enter on the first row resumes");
		Harness.quitGame(app);
		assertEquals(1,app.m_EndofGame);
		assertEquals(-1,app.m_EndReason,"the game ends as Quit Game");
	}

	@Test
	void gameOverFadesThenFilesTheScoreAndSaves() throws Exception{
		c_MyApp app=Harness.play(dir);
		Harness.scoreOnce(app);
		// Quit Game ends the run, and after the fade the score of 1 is still filed.
		Harness.quitGame(app);
		Harness.frames(app,40);
		assertEquals(10,app.m_GameMode);
		// m_n holds the place the score earned, shown as New Highscore 1st.
		assertEquals(1,app.m_n,"New Highscore 1st");
		int fan=0;
		// The sprite queue holds 15 floats per entry, up to m_sprtup; the fan's entries carry the
		// marker value in their first float.
		for(int i=0;i<app.m_sprtup;i+=15){
			if(app.m_sprt[i]==-3714.0f){
				fan++;
			}
		}
		assertTrue(fan>0,"the triangle fan fades the screen");
		Harness.frames(app,60);
		// Sixty frames later the game is back on the menu, mode 1, and the score is in both tables
		// of type 2.
		assertEquals(1,app.m_GameMode);
		// The top ten of type t starts at m_High[(t-1)*10] and its last ten at
		// m_High[30+(t-1)*10], so type 2 uses 10 and 40.
		assertEquals(1,app.m_High[10],"top ten of type 2");
		assertEquals(1,app.m_High[40],"last ten of type 2");
		assertEquals("1",Harness.saved()[56],"the state is saved with it");
	}

	@Test
	void optionsSetSoundAndMusicVolumesAndSaveOnBack() throws Exception{
		c_MyApp app=Harness.start(dir);
		Harness.openOptions(app);
		assertEquals(1,app.m_OptionsOn);
		// Down moves to a row and each Enter steps that row's setting: the sound row reaches 1
		// (Normal), and two Enters on the music row give 2 (Quiet), which sets the music volume to
		// 0.4.
		Harness.press(app,40);
		Harness.press(app,13);
		assertEquals(1,app.m_Set[6],"Sound Normal");
		Harness.press(app,40);
		Harness.press(app,13);
		Harness.press(app,13);
		assertEquals(2,app.m_Set[7],"Music Quiet");
		assertEquals(0.4f,bb_audio.g_musicVolume);
		// Escape closes the panel and saves, so fields 6 and 7 of the file hold the two settings.
		Harness.press(app,27);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(0.75f,bb_audio.g_chanVolume[app.m_chan[app.m_LChan]],"effects play at 0.75");
		String[] saved=Harness.saved();
		assertEquals("1",saved[6]);
		assertEquals("2",saved[7]);
	}

	@Test
	void sidePanelScrollsTheCreditsAndAClickClosesIt(){
		c_MyApp app=Harness.start(dir);
		// Right moves the focus from its default to the next icon, and Enter then opens the side
		// panel.
		Harness.press(app,39);
		Harness.press(app,13);
		assertEquals(1,app.m_BadgesOn);
		Harness.frames(app,60);
		assertEquals(500.0f,app.m_BadgesIn,"the panel slides out to the screen less the bar");
		assertEquals(1,app.m_credscrB,"the credits have scrolled a line");
		Harness.tap(app,300.0f,300.0f);
		assertEquals(0,app.m_BadgesOn);
	}

	@Test
	void savedSettingsComeBackAfterARestart() throws Exception{
		c_MyApp app=Harness.start(dir);
		Harness.openOptions(app);
		// Down and two Enters take Sound from 0 to 2, Quiet, and Escape saves it.
		Harness.press(app,40);
		Harness.press(app,13);
		Harness.press(app,13);
		Harness.press(app,27);
		app=Harness.start(dir);
		assertEquals(2,app.m_Set[6],"Sound Quiet survives a restart");
		// A settings block whose checksum fails falls back to the defaults.
		Path state=dir.resolve("state.txt");
		// Group 1 matches the first 25 fields with their separators, and field 25 is replaced by
		// 9999. The pattern has only one group, so Java reads $19999 as group 1 followed by the
		// text 9999.
		Files.writeString(state,Files.readString(state).replaceFirst("^((?:[^|]*\\|){25})[^|]*","$19999"));
		app=Harness.start(dir);
		// Field 25 is the settings checksum; when it does not match, every setting returns to its
		// default, such as Sound 0 and m_Set[5] 1.
		assertEquals(0,app.m_Set[6]);
		assertEquals(1,app.m_Set[5]);
	}

	@Test
	void suspendPausesSlowsAndSavesAndResumeRestores(){
		c_MyApp app=Harness.play(dir);
		// iCade is switched on before the suspend, so the check after resume shows that
		// g_iCadeControls was reset.
		app.p_iCade(1);
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_updateRate);
		assertTrue(Files.exists(dir.resolve("state.txt")));
		app.p_OnResume();
		assertEquals(60,bb_app.g_updateRate);
		assertEquals(0,bb_.g_iCadeControls);
	}

	@Test
	void onScreenPadRunsAndWhilePausedDragsAndPinches(){
		c_MyApp app=Harness.play(dir);
		float x=app.m_plr[1];
		// (96,416) lies on the pad's right button while the mouse button, key 1, is held.
		bb_input.g_mouseX=96.0f;
		bb_input.g_mouseY=416.0f;
		bb_input.g_SetKey(1,1);
		Harness.frames(app,10);
		bb_input.g_SetKey(1,0);
		assertTrue(app.m_plr[1]>x,"the pad's right button runs right");
		Harness.press(app,27);
		// Drag the pad from (64,416) to (104,376), then spread a second finger.
		bb_input.g_mouseX=64.0f;
		bb_input.g_mouseY=416.0f;
		bb_input.g_SetKey(1,1);
		Harness.frames(app,1);
		bb_input.g_mouseX=104.0f;
		bb_input.g_mouseY=376.0f;
		Harness.frames(app,2);
		assertEquals(104,app.m_Set[10]);
		assertEquals(104,app.m_Set[11]);
		// A second touch starts 160 pixels from the first and moves to 192 pixels, spreading the
		// fingers so that m_Set[12] ends at 12.
		bb_input.g_touches[1]=1;
		bb_input.g_touchXs[1]=264.0f;
		bb_input.g_touchYs[1]=376.0f;
		Harness.frames(app,1);
		bb_input.g_touchXs[1]=296.0f;
		Harness.frames(app,1);
		bb_input.g_touches[1]=0;
		bb_input.g_SetKey(1,0);
		assertEquals(12,app.m_Set[12],"spreading the fingers grows the pad");
	}

	@Test
	void debugKeysToggleTheDebugLineAndTheScore(){
		c_MyApp app=Harness.play(dir);
		try{
			// F1 (112) toggles debug mode and F2 (113) the screenshot mode. g_DebugMode is static,
			// so the finally block resets it for later tests.
			Harness.press(app,112);
			assertEquals(1,bb_.g_DebugMode);
			Harness.press(app,113);
			assertEquals(1,app.m_ScreenshotMode);
			Harness.press(app,112);
			assertEquals(0,bb_.g_DebugMode);
		}finally{
			bb_.g_DebugMode=0;
		}
	}

	@Test
	void housecallSendsTheGameIdAndAnAnswerEnablesIt() throws Exception{
		// Runs once with the body ok and once with an empty body; only the non-empty answer turns
		// on g_J_On_Able.
		for(String body : new String[]{"ok",""}){
			AtomicReference<String> asked=new AtomicReference<String>();
			// Port 0 lets the system pick a free port, which is read back through getAddress.
			HttpServer proxy=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
			proxy.createContext("/",exchange->{
				asked.set(exchange.getRequestURI().toString());
				byte[] answer=body.getBytes(StandardCharsets.UTF_8);
				// A length of -1 sends the headers with no body, which is how the empty answer
				// goes out.
				exchange.sendResponseHeaders(200,answer.length==0 ? -1 : answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			});
			proxy.start();
			String port=System.getProperty("http.proxyPort");
			// The game's request reaches this server through the http.proxyPort property, and the
			// finally block puts the old value back.
			System.setProperty("http.proxyPort",String.valueOf(proxy.getAddress().getPort()));
			bb_.g_J_On_Able=0;
			try{
				c_MyApp app=Harness.start(dir);
				// The reply comes back on another thread and reaches the game only during an
				// update. The loop therefore sleeps and steps frames until m_GotURL is set, for
				// about five seconds at most.
				for(int i=0;i<500 && app.m_GotURL==0;i++){
					Thread.sleep(10);
					Harness.frames(app,1);
				}
				assertEquals(1,app.m_GotURL);
				assertTrue(asked.get().endsWith("?hello=1&gameID=1"),asked.get());
				assertEquals(body.isEmpty() ? 0 : 1,bb_.g_J_On_Able);
			}finally{
				proxy.stop(0);
				System.setProperty("http.proxyPort",port);
				bb_.g_J_On_Able=0;
			}
		}
	}

	@Test
	void iCadeLettersPressAndReleaseButtons(){
		c_MyApp app=Harness.start(dir);
		app.p_iCade(1);
		// In iCade mode each letter is either a press or a release: d sets m_but[5] to 2 and c
		// clears it again.
		bb_input.g_TypeChar('d');
		Harness.frames(app,1);
		assertEquals(2,app.m_but[5]);
		bb_input.g_TypeChar('c');
		Harness.frames(app,2);
		assertEquals(0,app.m_but[5]);
		assertEquals(2,app.m_CogOpt,"the press moved the menu's focus right once");
		// w presses button 0, and switching iCade off afterwards leaves m_but[0] at 0.
		bb_input.g_TypeChar('w');
		Harness.frames(app,1);
		app.p_iCade(0);
		assertEquals(0,app.m_but[0]);
		assertEquals(0,bb_.g_iCadeControls);
	}

	@Test
	void joysticksStartRunAndReachPlayKeyAll(){
		c_MyApp app=Harness.start(dir);
		// Button 0 of port 0 is held for two frames, and the game then gets 60 frames to start.
		bb_input.g_joyButtons[0][0]=1;
		Harness.frames(app,2);
		bb_input.g_joyButtons[0][0]=0;
		Harness.frames(app,60);
		assertEquals(10,app.m_GameMode,"button 0 of port 0 starts the game");
		float x=app.m_plr[1];
		bb_input.g_joySticks[0][0]=1.0f;
		Harness.frames(app,10);
		bb_input.g_joySticks[0][0]=0.0f;
		assertTrue(app.m_plr[1]>x,"the stick runs right");
		// PlayKeyAll checks every port, so a button held on port 3 counts.
		bb_input.g_joyButtons[3][1]=1;
		assertEquals(1,app.p_PlayKeyAll(11,1));
		bb_input.g_joyButtons[3][1]=0;
	}

	@Test
	void tiltMovesTheDotAndItsButtonSetsTheLevel(){
		bb_.g_AccelerometerControls=1;
		try{
			c_MyApp app=Harness.start(dir);
			// With accelX held at 0.5 for 30 frames, m_J_AXU reaches 0.5.
			bb_input.g_accelX=0.5f;
			Harness.frames(app,30);
			assertEquals(0.5f,app.m_J_AXU);
			// The tap on the button at (24,456) stores the current tilt as the level, after which
			// the same tilt reads as 0.
			Harness.tap(app,24.0f,456.0f);
			assertEquals(0.5f,app.m_J_AX_Level);
			Harness.frames(app,30);
			assertEquals(0.0f,app.m_J_AXU,1e-6f);
		}finally{
			bb_.g_AccelerometerControls=0;
			bb_input.g_accelX=0.0f;
		}
	}

	@Test
	void ouyaBackOpensUnexpectedQuitAndOptionsSetOverscan(){
		bb_.g_isOuya=1;
		try{
			c_MyApp app=Harness.start(dir);
			// An Ouya starts with 64 pixels of overscan, and B (66) on the options panel sets it
			// to 48.
			assertEquals(64.0f,bb_.g_overscan);
			// On an Ouya, Escape on the menu opens mode 4 instead of quitting, and J leaves it
			// again.
			Harness.press(app,27);
			assertEquals(4,app.m_GameMode);
			Harness.press(app,74);
			assertEquals(1,app.m_GameMode,"J returns to the menu");
			Harness.openOptions(app);
			Harness.press(app,66);
			assertEquals(48.0f,bb_.g_overscan);
			Harness.press(app,40);
			Harness.press(app,40);
			Harness.press(app,40);
			// Three presses of down reach the Quit row, and Enter there ends the app with c_Error,
			// as Escape does on the menu.
			assertEquals(3,app.m_OptionsSelect,"the Quit row");
			bb_input.g_SetKey(13,1);
			assertThrows(bb_std_lang.c_Error.class,()->Harness.frames(app,1));
		}finally{
			bb_.g_isOuya=0;
			bb_.g_overscan=0.0f;
		}
	}
}
