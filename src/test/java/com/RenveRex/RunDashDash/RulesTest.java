/*
 * Checks single rules of the game by calling c_MyApp's methods directly on a booted app. The rules
 * cover how the checksummed blocks of the save load, how a score enters the high-score tables, the
 * key mapping, text glyphs, the level layout, number formatting, touch hit tests, screen fitting
 * and floor pushes. Most tests set fields by hand and then call one method, so they depend on the
 * field layouts noted here rather than on actual play.
 */
package com.RenveRex.RunDashDash;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The rules that play rests on.
class RulesTest{
	@TempDir
	Path dir;

	// Rewrites field t_index of the saved string.
	static void corrupt(Path t_dir,int t_index) throws Exception{
		Path t_state=t_dir.resolve("state.txt");
		String[] t_fields=Files.readString(t_state).split("\\|",-1);
		t_fields[t_index]="12345";
		Files.writeString(t_state,String.join("|",t_fields));
	}

	@Test
	void loadKeepsEachBlockThatPassesItsChecksumAndResetsEachThatFails() throws Exception{
		c_MyApp app=Harness.start(dir);
		app.m_Set[6]=2;
		app.m_Badge[33]=true;
		app.m_Badge[255]=true;
		app.m_High[0]=500;
		app.m_High[30]=70;
		app.m_High[10]=300;
		// p_Save writes the whole state. Its bytes are kept so that each case below starts from
		// the same good file.
		app.p_Save();
		byte[] good=Files.readAllBytes(dir.resolve("state.txt"));
		app=Harness.start(dir);
		assertEquals(2,app.m_Set[6]);
		assertTrue(app.m_Badge[33] && app.m_Badge[255] && !app.m_Badge[32]);
		assertEquals(500,app.m_High[0]);
		assertEquals(70,app.m_High[30]);
		assertEquals(300,app.m_High[10]);
		// Settings checksum (field 25) fails: settings go back to their defaults, the rest loads.
		corrupt(dir,25);
		app=Harness.start(dir);
		assertEquals(0,app.m_Set[6]);
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[33]);
		assertEquals(500,app.m_High[0]);
		// Badge checksum (field 34) fails: every badge is cleared.
		Files.write(dir.resolve("state.txt"),good);
		corrupt(dir,34);
		app=Harness.start(dir);
		assertFalse(app.m_Badge[33] || app.m_Badge[255]);
		assertEquals(2,app.m_Set[6]);
		// The first score group's checksum (field 55) fails: only that group is cleared.
		Files.write(dir.resolve("state.txt"),good);
		corrupt(dir,55);
		app=Harness.start(dir);
		assertEquals(0,app.m_High[0]);
		assertEquals(0,app.m_High[30]);
		assertEquals(300,app.m_High[10]);
	}

	@Test
	void loadMenuInsertsBelowTiesAndAlwaysShiftsTheLastTen(){
		c_MyApp app=Harness.start(dir);
		// Type 1's top ten is m_High[0..9] and its last ten m_High[30..39].
		int[] top={500,300,300,100};
		System.arraycopy(top,0,app.m_High,0,top.length);
		app.m_High[30]=11;
		app.m_High[31]=22;
		app.m_GameType=1;
		app.m_Score=300;
		// p_LoadMenu files m_Score under m_GameType. A score of 300 goes after both existing 300s,
		// at index 3, and pushes 100 to index 4. The last ten always takes the score at index 30
		// and shifts 11 and 22 down.
		app.p_LoadMenu();
		assertArrayEquals(new int[]{500,300,300,300,100,0},java.util.Arrays.copyOfRange(app.m_High,0,6));
		assertArrayEquals(new int[]{300,11,22,0},java.util.Arrays.copyOfRange(app.m_High,30,34));
		// A score that beats nothing stays out of the top ten but still heads the last ten.
		System.arraycopy(new int[]{9,9,9,9,9,9,9,9,9,9},0,app.m_High,0,10);
		app.m_Score=9;
		// A 9 only ties all ten 9s, so it would fall past index 9 and stays out of the top ten.
		// The last ten still takes it at 30 and pushes the earlier 300 to 31.
		app.p_LoadMenu();
		assertEquals(9,app.m_High[9]);
		assertEquals(9,app.m_High[30]);
		assertEquals(300,app.m_High[31]);
	}

	@Test
	void playKeyMapsKeysJoysticksAndButtonsByMode(){
		c_MyApp app=Harness.start(dir);
		// Pairs of an action and its key code: W, A, D and S for 0, 3, 5 and 8; J, K, L, I, U and
		// O for 10 to 15; and the backquote key for 99.
		int[][] keys={{0,87},{3,65},{5,68},{8,83},{10,74},{11,75},{12,76},{13,73},{14,85},{15,79},{99,192}};
		for(int[] k : keys){
			bb_input.g_SetKey(k[1],1);
			// The third argument picks the controller: 0 reads the keys and joystick port 0, -1
			// reads the keys only, and -2 reads none of these keys.
			assertEquals(1,app.p_PlayKey(k[0],1,0),"key "+k[1]);
			assertEquals(1,app.p_PlayKey(k[0],1,-1),"key "+k[1]+" without a joystick");
			assertEquals(0,app.p_PlayKey(k[0],1,-2));
			bb_input.g_SetKey(k[1],0);
		}
		// Stick up on port 0 counts as action 0 only when the second argument is 1 and the
		// controller is 0.
		bb_input.g_joySticks[0][1]=-1.0f;
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,0,0),"the stick counts only when allowed");
		assertEquals(0,app.p_PlayKey(0,1,-1),"controller -1 reads no joystick");
		bb_input.g_joySticks[0][1]=0.0f;
		// In iCade mode the letters are the cabinet's, so W no longer means up; arrows and m_but do.
		app.p_iCade(1);
		try{
			bb_input.g_SetKey(87,1);
			assertEquals(0,app.p_PlayKey(0,1,0));
			bb_input.g_SetKey(87,0);
			bb_input.g_SetKey(38,1);
			assertEquals(1,app.p_PlayKey(0,1,0));
			bb_input.g_SetKey(38,0);
			// A set m_but entry makes the action true while iCade mode is on; once iCade is off,
			// the same entry reads 0.
			app.m_but[13]=2;
			assertNotEquals(0,app.p_PlayKey(13,1,-1));
		}finally{
			app.p_iCade(0);
		}
		assertEquals(0,app.p_PlayKey(13,1,-1));
	}

	@Test
	void textDrawsEscapeGlyphsAndBreaksLinesOnBackslashN(){
		c_MyApp app=Harness.start(dir);
		app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
		app.m_KeyPadMouse=0;
		app.p_Text(100.0f,100.0f,"A\u00acK\\nB",0.0f,1.0f,0);
		// Each queued sprite takes 15 floats and m_sprtup counts floats, so three glyphs make 45.
		assertEquals(3,app.m_sprtup/15,"A, the K button glyph and B; the break draws nothing");
		// Float 6 of an entry is the font frame: A (65) is frame 33 and B (66) is frame 34, the
		// character code less 32.
		assertEquals(33.0f,app.m_sprt[6]);
		assertEquals(97.0f+16.0f,app.m_sprt[15+6],"K's glyph from the set 16 frames on");
		assertEquals(34.0f,app.m_sprt[30+6]);
		assertEquals(app.m_sprt[1],app.m_sprt[30+1],"B starts under A");
		assertEquals(app.m_sprt[2]+10.0f,app.m_sprt[30+2],"one glyph height lower");
	}

	@Test
	void newLayoutWallsItsBordersAndKeepsTheFloorColumns(){
		c_MyApp app=Harness.play(dir);
		int w=app.m_LevW;
		int h=app.m_LevH;
		int platforms=0;
		for(int y=0;y<=h;y++){
			// Cell (x,y) starts at m_grid[(y*100+x)*10]: rows are 100 cells apart, each cell is 10
			// floats and its first float is the tile, 1 for wall and 2 for floor.
			assertEquals(1.0f,app.m_grid[(y*100)*10]);
			assertEquals(1.0f,app.m_grid[(y*100+w)*10]);
			// Rows above the bottom two whose column 5 is floor count as platforms, and they must
			// also have floor at columns 4 and 6 and at w-6 to w-4.
			if(y<h-2 && app.m_grid[(y*100+5)*10]==2.0f){
				platforms++;
				for(int x : new int[]{4,6,w-6,w-5,w-4}){
					assertEquals(2.0f,app.m_grid[(y*100+x)*10],"row "+y+" column "+x);
				}
			}
		}
		for(int x=0;x<=w;x++){
			assertEquals(1.0f,app.m_grid[(h*100+x)*10]);
			// Row h-2 is floor from wall to wall.
			assertEquals(x==0 || x==w ? 1.0f : 2.0f,app.m_grid[((h-2)*100+x)*10],"the first layouts' floor row");
		}
		assertTrue(platforms>0);
		// Platform rows start at t_offy (3 to 5) and repeat every t_gap (5) rows.
		for(int i=0;i<10;i++){
			// In each new layout the first platform row lies between 3 and 5, and the next one is
			// 5 rows lower.
			app.p_NewLay();
			int y=0;
			while(app.m_grid[(y*100+5)*10]!=2.0f){
				y++;
			}
			assertTrue(y>=3 && y<=5,"first platform row "+y);
			assertEquals(2.0f,app.m_grid[((y+5)*100+5)*10]);
		}
	}

	@Test
	void numbersPadAndPlacesReadAsOrdinals(){
		c_MyApp app=Harness.start(dir);
		// p_rstr pads on the left to the given width and keeps only the rightmost digits of a
		// longer number, so 123456 at width 3 gives 456.
		assertEquals("00042",app.p_rstr(42,5,"0"));
		assertEquals("456",app.p_rstr(123456,3," "));
		assertEquals("1st",app.p_Nth(1));
		assertEquals("22nd",app.p_Nth(22));
		assertEquals("13th",app.p_Nth(13));
		// 31 has no ordinal here and gives an empty string.
		assertEquals("",app.p_Nth(31));
		app.m_GameType=1;
		System.arraycopy(new int[]{500,300,300,100,50,40,30,20,10,5},0,app.m_High,0,10);
		app.m_Score=300;
		// A score that ties a place takes that place: 300 meets index 1 and reads 2nd. Beating all
		// ten gives 1st!, and 4 beats none of them, which gives an empty string.
		assertEquals("2nd",app.p_MyNth(),"a tie meets the place");
		app.m_Score=600;
		assertEquals("1st!",app.p_MyNth());
		app.m_Score=4;
		assertEquals("",app.p_MyNth());
		// The rank target at the top: place 10 and its score, until that score is beaten.
		app.p_ScoreDisplay();
		assertEquals("10th 5",app.p_Nth(app.m_a+1)+" "+app.m_b);
		app.m_Score=6;
		app.p_ScoreDisplay();
		assertEquals("9th 10",app.p_Nth(app.m_a+1)+" "+app.m_b);
		app.m_Score=600;
		// Once filed, 600 sits at index 0 and p_MyNth still reads 1st!.
		app.p_LoadMenu();
		assertEquals("1st!",app.p_MyNth(),"a filed score keeps its place");
	}

	@Test
	void mouseInTestsBoxesCentresAndRadii(){
		c_MyApp app=Harness.start(dir);
		// Touch 0 is down at (10,20). p_MouseIn takes a corner and a size and counts only points
		// strictly inside, so a box that starts at x 10 leaves the touch out.
		app.m_td[0]=1;
		app.m_tx[0]=10;
		app.m_ty[0]=20;
		assertEquals(1,app.p_MouseIn(9.0f,19.0f,2.0f,2.0f));
		assertEquals(0,app.p_MouseIn(10.0f,19.0f,5.0f,5.0f),"edges are outside");
		// The centred form takes a centre and a size: a width of 5 spans 9.5 to 14.5 and holds x
		// 10, while a width of 4 spans 10 to 14 and puts it on the edge.
		assertEquals(1,app.p_MouseIn_Centered(12.0f,22.0f,5.0f,5.0f));
		assertEquals(0,app.p_MouseIn_Centered(12.0f,22.0f,4.0f,4.0f));
		assertEquals(1,app.p_MouseIn_Radius(13.0f,24.0f,6.0f,8.0f),"the edge of the radius is inside");
		assertEquals(0,app.p_MouseIn_Radius(14.0f,24.0f,6.0f,8.0f));
		app.m_td[0]=0;
		assertEquals(0,app.p_MouseIn(9.0f,19.0f,2.0f,2.0f),"a lifted finger counts nowhere");
	}

	@Test
	void renderFitsTheDesignInLandscapePortraitAndOverscan(){
		c_MyApp app=Harness.start(dir);
		try{
			// At 1280x720 the scale is the smaller of 1280/640 and 720/480, which is 1.5, and the
			// logical width is 1280/1.5, about 853.33.
			bb_app.g_deviceWidth=1280;
			bb_app.g_deviceHeight=720;
			app.p_OnRender();
			assertEquals(1.5f,app.m_scaleX);
			assertEquals(1.5f,app.m_scaleY);
			assertEquals(853.33f,bb_.g_jscrw,0.01f);
			assertEquals(480.0f,bb_.g_jscrh);
			// Portrait 480x640 is fitted to a 960x720 design: min(480/960, 640/720) is 0.5, which
			// gives a logical screen of 960x1280.
			bb_app.g_deviceWidth=480;
			bb_app.g_deviceHeight=640;
			app.p_OnRender();
			assertEquals(0.5f,app.m_scaleX,"portrait fits the design raised by 1.5");
			assertEquals(960.0f,bb_.g_jscrw);
			assertEquals(1280.0f,bb_.g_jscrh);
			assertEquals(0,app.m_Orientation);
			// Overscan is taken from each side of 1920x1080, leaving 1792x952. 952/480 is the
			// smaller scale, and the square is drawn inside the trimmed border.
			bb_.g_overscan=64.0f;
			bb_app.g_deviceWidth=1920;
			bb_app.g_deviceHeight=1080;
			app.p_CLS2D(0.0f,0.0f,0.0f,1.0f);
			app.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			app.p_Rect(0.0f,0.0f,10.0f,10.0f);
			app.p_OnRender();
			assertEquals(952.0f/480.0f,app.m_scaleY,1e-5f);
			assertEquals(853.33f,bb_.g_jscrw,0.01f,"the logical screen ignores overscan");
			assertEquals(0xffffff,bb_graphics.g_screen.getRGB(66,38)&0xffffff,"drawn inside the overscan");
			assertEquals(0,bb_graphics.g_screen.getRGB(62,38)&0xffffff);
			assertEquals(0,bb_graphics.g_screen.getRGB(66,34)&0xffffff);
		}finally{
			// Puts the globals and the back buffer back at 640x480 for the tests that follow.
			bb_.g_overscan=0.0f;
			bb_app.g_deviceWidth=640;
			bb_app.g_deviceHeight=480;
			app.p_OnRender();
		}
	}

	@Test
	void pushesScoreTheRunningCountOnceEachAndEnemiesKnockBack(){
		c_MyApp app=Harness.play(dir);
		// An enemy running right into the runner throws it right.
		app.m_obj[0]=1.0f;
		app.m_obj[1]=app.m_plr[28];
		app.m_obj[2]=app.m_plr[29];
		app.m_obj[3]=0.001f;
		Harness.frames(app,1);
		// The hit sets m_plr[19] to 12 and plays sfx/002.wav, and the runner then moves right.
		assertEquals(12.0f,app.m_plr[19]);
		assertEquals(1,Harness.played("sfx/002.wav"));
		float from=app.m_plr[1];
		Harness.frames(app,5);
		assertTrue(app.m_plr[1]>from);
		int y=app.m_LevH-2;
		// Pushes four fresh cells on row h-2, then one of them again and one cell on the bottom
		// row. The fresh cells score 1, 2, 3 and 4 in turn, 10 in all, and the last two score
		// nothing.
		for(int x=2;x<=5;x++){
			app.p_PushFloor(x,y);
		}
		app.p_PushFloor(2,y);
		app.p_PushFloor(3,app.m_LevH);
		assertEquals(1+2+3+4,app.m_Score,"a cell scores on its first push only, never on the bottom row");
		assertEquals(46.0f,app.m_plr[50]);
	}
}
