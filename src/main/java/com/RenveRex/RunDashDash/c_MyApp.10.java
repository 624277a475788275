package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_FirstLoad_Jingle=0;
    int m_J_Retina=0;
    float m_J_RetinaD=.0f;
    c_Image[] m_img=new c_Image[100];
    int[] m_imgd=new int[300];
    int m_J_Loader=0;
    int m_Paused=0;
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    int[] m_Set=new int[25];
    int m_Orientation=0;
    int m_a=0;
    int m_mdAll=0;
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis=0;
    int m_kdis=0;
    int m_OptionsOn=0;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_s=0;
    /**
     * Draws and runs the options panel for one frame. m_kdis and m_mdis are set every frame so
     * input does not reach whatever is underneath.
     */
    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            // Marks the four screen corners with an L of two 16x8 bars.
            p_Rect(0.0f,0.0f,16.0f,8.0f);
            p_Rect(0.0f,0.0f,8.0f,16.0f);
            p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
            p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
            p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
        }
        m_kdis=1;
        m_mdis=1;
        // Input is latched off until the panel has fully slid in (m_OptionsIn reaches 30).
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        p_SetCol(150.0f,75.0f,0.0f,0.85f);
        // The panel slides by 24 px per step left: at m_OptionsIn 20 its top is 240 px down.
        p_Rect(50.0f,(30-m_OptionsIn)*24+0,bb_.g_jscrw-100.0f,bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin+=0.2f;
        p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717.0f);
        }
        // The cog row slides in from the left at 12 px per step: at m_OptionsIn 20, x is -20.
        m_x=100-(30-m_OptionsIn)*12;
        m_y=60;
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        // A tap or key 99 closes the panel only when neither latch is set. The save happens on
        // close.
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
            // 96 steps times 2.67 is about 256 px, so the knob spans the full 256 px track.
            p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(m_Set[14])*2.67f,(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && ((m_mdis)==0)){
                m_mdis=1;
                p_PlaySFX(98,1.0f,1.0f,0.0f);
                // The two checks run in order, so overscan of 32 or more jumps to 1, and anything
                // below 32 ends at 96.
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
            // The overscan value is taken from the clamped Set[14] every frame, not only when it
            // changes.
            bb_.g_overscan=(float)(m_Set[14]);
        }
        //Sound
        m_o=1;
        m_Set[5]=1;
        m_x=100;
        m_y=(30-m_OptionsIn)*24+130;
        p_SetCol(0.0f,0.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(0.0f,180.0f,255.0f,0.5f);
        }
        // The touch row is centred on screen: with x 100 it spans from 84 to the screen width
        // minus 84.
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
        // Stray values are reset to Loud before any cycle step, keeping the index in 0..3.
        if(m_Set[6]<0 || m_Set[6]>3){
            m_Set[6]=0;
        }
        if(m_a!=0 && ((m_Okdis)==0) && ((m_Omdis)==0)){
            // Each press advances one setting, wrapping from OFF back to Loud. The latches make a
            // held key count once.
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
            if(m_a!=0 && ((m_Okdis)==0) && ((m_Omdis)==0)){
                m_Set[7]=(m_Set[7]+1)%4;
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
                // Volume is only applied here, on change, using 0 = 1.0, 1 = 0.7, 2 = 0.4 and 3 =
                // off.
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
            if(bb_.g_isOuya==1){
                // m_o ends as the index of the last visible row. Down navigation stops there.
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
        // Right or confirm keys close the panel only while the cog row (0) is selected.
        if(((m_Okdis)==0) && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
            m_Okdis=1;
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,0.0f);
            p_Save();
        }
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
        // The mouse latch clears only once nothing is pressed.
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // The key latch clears only when every key the panel reacts to is released, so each press
        // acts once.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }
    /**
     * Names are zero-padded to three digits: 7 gives "sfx/007.wav" and 42 gives "sfx/042.wav".
     * m_sfx has 100 slots, so the index must be 0..99.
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
     * m_imgd stores three ints per image at t_fi*3: width, height, then a flag. Its 300 entries
     * match the 100 slots of m_img.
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
     * Does one loading step per call, so the loader can be shown between steps. m_J_Loader picks
     * the step and only advances while positive. Any value outside 1..17, including 0, resets it
     * to 0 and runs p_BankLoad.
     */
    public final int p_Loader(){
        int t_2=0;
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        // The 1230 check runs after the 630 check so it can override it. With HD images off, scale
        // is always 1.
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
        t_2=m_J_Loader;
        if(t_2==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
            p_ReserveImg(81,2048,2048);
        }else{
            if(t_2==2){
                p_LoadImg(95,"common/Buttons",64,64,16,1);
                p_LoadSFX(1);
            }else{
                if(t_2==3){
                    p_LoadImg(94,"common/dpad",32,32,16,1);
                    p_LoadSFX(98);
                }else{
                    if(t_2==4){
                        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
                        // SFX 96 is loaded in step 1, so the jingle depends on the step order. The
                        // flag keeps it to the first load.
                        if(m_FirstLoad_Jingle==0){
                            p_PlaySFX(96,1.0f,1.0f,0.0f);
                            m_FirstLoad_Jingle=1;
                        }
                    }else{
                        if(t_2==5){
                            p_LoadFont(90,"fonts/shadow_editundo",7,10);
                            p_LoadSFX(99);
                        }else{
                            if(t_2==6){
                                p_LoadImg(99,"menu",256,256,4,1);
                                p_LoadImg(98,"logo",256,128,1,1);
                                p_LoadSFX(95);
                            }else{
                                if(t_2==7){
                                    p_LoadImg(80,"BadgesA",64,64,64,1);
                                    p_LoadImg(96,"parts",8,8,256,1);
                                }else{
                                    if(t_2==8){
                                        p_LoadImg(85,"common/circle",256,256,4,1);
                                        p_LoadImg(86,"common/light",32,32,4,1);
                                    }else{
                                        if(t_2==9){
                                            p_LoadImg(1,"gfx",20,20,36,1);
                                        }else{
                                            if(t_2==10){
                                                p_LoadSFX(2);
                                            }else{
                                                if(t_2==11){
                                                    p_LoadSFX(3);
                                                }else{
                                                    if(t_2==12){
                                                        p_LoadSFX(4);
                                                    }else{
                                                        if(t_2==13){
                                                            p_LoadSFX(5);
                                                        }else{
                                                            if(t_2==14){
                                                                p_LoadSFX(6);
                                                            }else{
                                                                if(t_2==15){
                                                                    p_LoadSFX(7);
                                                                }else{
                                                                    if(t_2==16){
                                                                        p_LoadSFX(8);
                                                                    }else{
                                                                        if(t_2==17){
                                                                            p_LoadSFX(9);
                                                                        }else{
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
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        p_WaitStart(1);
        return 0;
    }
    float m_CogSpin=.0f;
    /**
     * Hit-tests the first touch point only (t_fn is always 0) against a box of half the frame size
     * around the draw point, scaled by m_J_RetinaD and the current scale. For example, a 64 px
     * wide frame at RetinaD 0.5 and scale 1 accepts touches strictly within 16 px of t_fx. Returns
     * 1 only while a press is held (m_mdAll>0).
     */
    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
        int t_fn=0;
        p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        return (((m_tx[t_fn])>(t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f)?1:0)&((m_tx[t_fn])<((float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx)?1:0)&((m_ty[t_fn])>(t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f)?1:0)&((m_ty[t_fn])<((float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy)?1:0))&((m_mdAll)>0?1:0);
    }
    int m_b=0;
    /**
     * Slides each active badge in at 16 px per tick, holds it, then slides it out. Slots stack
     * upward from the bottom in 34 px rows. With m_w 160 the badge is fully in after 10 ticks,
     * starts leaving after tick 230, and its slot frees after tick 240.
     */
    public final int p_ShowBadges(){
        p_ResetDraw();
        m_w=160;
        m_b=0;
        while(m_b<=12){
            if(m_BadgeTick[m_b]>0){
                m_BadgeTick[m_b]+=1;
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
                p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_Text((float)(m_x+16),4.0f+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
                // Only ids below 64 get an icon, matching the 64 frames loaded into image 80.
                if(m_BadgeGet[m_b]<64){
                    p_SetSize(0.5f,-3717.0f);
                    p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16.0f),(float)(m_BadgeGet[m_b]));
                    p_SetSize(1.0f,-3717.0f);
                }
            }
            m_b+=1;
        }
        return 0;
    }
    int m_w=0;
    int m_o=0;
    int m_OptionsIn=0;
    int m_y=0;
    int m_Okdis=0;
    int m_Omdis=0;
    int m_OptionsSelect=0;
    int m_ToTileNum=0;
    int m_x=0;
}
