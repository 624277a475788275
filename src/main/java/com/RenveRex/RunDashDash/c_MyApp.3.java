package com.RenveRex.RunDashDash;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int[] m_Set=new int[25];
    int[] m_chan=new int[33];
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
    c_Sound[] m_sfx=new c_Sound[100];
    int m_LChan=0;
    public final int p_DrawImg(int t,float x,float y,float f){
        // Each queued draw is a 15-float record: 0 image or shape marker, 1-2 position, 3
        // rotation, 4-5 scale or size, 6 frame, 7 alpha, 10-12 colour, 13 blend. 37500 floats hold
        // 2500 records, and once the queue is full further draws are dropped silently.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t);
            m_sprt[m_sprtup+1]=x;
            m_sprt[m_sprtup+2]=y;
            m_sprt[m_sprtup+6]=f;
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
    public final int p_SetCol(float r,float g,float b,float a){
        m_J_R=r;
        m_J_G=g;
        m_J_B=b;
        // An alpha of -3717 or lower leaves the current alpha unchanged, so colour can be set on
        // its own.
        if(a>-3717.0f){
            m_J_A=a;
        }
        return 0;
    }
    public final int p_Rect(float x,float y,float w,float h){
        if(m_sprtup<37485){
            // A value of -3717 in slot 0 marks a rectangle record, and slots 4-5 carry width and
            // height instead of scale.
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
    public final int p_MouseIn(float x,float y,float x2,float y2){
        int r=0;
        // Only the ten touch slots with m_td nonzero count. The edges are exclusive, and any one
        // touch inside returns 1.
        for(int t=0;t<=9;t=t+1){
            if(m_td[t]!=0){
                if(m_tx[t]>x){
                    if(m_ty[t]>y){
                        if(m_tx[t]<x+x2){
                            if(m_ty[t]<y+y2){
                                r=1;
                            }
                        }
                    }
                }
            }
        }
        return r;
    }
    public final int p_PlaySFX(int c,float pitch,float vol,float v){
        // Set[5] of 1 or 2 enables effects. Set[6] of 1 or 2 scales volume to 75% or 40%, and 3
        // mutes.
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
                // Channels cycle 1..23 then 0. Each new sound stops whatever the reused channel
                // was playing, so at most 24 play at once.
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
                bb_audio.g_SetChannelPan(m_chan[m_LChan],v);
            }
        }
        return 0;
    }
    public final int p_MouseIn_Centered(float x,float y,float x2,float y2){
        int r=0;
        for(int t=0;t<=9;t++){
            if(m_td[t]!=0){
                if(m_tx[t]>x-x2*0.5f){
                    if(m_ty[t]>y-y2*0.5f){
                        if(m_tx[t]<x2*0.5f+x){
                            if(m_ty[t]<y2*0.5f+y){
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
     * The num is left-padded with nStr and the last dec characters are kept. For example, 42, 5,
     * "0" gives "00000042", then "00042". A 123456 with dec 3 keeps "456".
     */
    public final String p_rstr(int num,int dec,String nStr){
        String holdStr="";
        String nStr2=nStr;
        for(int t=1;t<=dec;t++){
            nStr2=nStr2+nStr;
        }
        nStr2+=String.valueOf(num);
        holdStr=bb_std_lang.slice(nStr2,-dec);
        return holdStr;
    }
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
        // The added space is measured and stepped over like any glyph, so the first visible
        // character starts one cell in.
        t=" "+t;
        i=0;
        // With the added space, this pass counts one cell per original character. Each cell is the
        // font width from m_imgd[font*3], plus a per-glyph adjustment, times the horizontal scale.
        while(i<=t.length()-2){
            charOffset=0.0f;
            c=t.charAt(i)-32;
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
            wd=(int)(wd+(((float)m_imgd[(m_J_Font)*3])+charOffset)*m_J_Scale_X);
            i=i+1;
        }
        float xx2=0.0f;
        float yy2=0.0f;
        // At rotation 0, x_just 1 moves the start left by half the measured width, and 2 moves it
        // by all of it. y_pad moves the start up by (y_pad-1)/2 glyph heights, so 1 leaves y
        // unchanged.
        xx2=x+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)wd*(x_just/2.0f);
        yy2=y-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)wd*(x_just/2.0f);
        xx=xx2+(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(float)((float)m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y)*((y_pad-1.0f)/2.0f);
        yy=yy2-(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(float)((float)m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y)*((y_pad-1.0f)/2.0f);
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
                // After the escape, c is the raw character code, not shifted by 32. The escape
                // must not be the last character.
                c=t.charAt(i);
                c2=c;
                if(c2==74){
                    c=96;
                    // The glyph flashes for 200 ms of every 500 ms.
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
                // Without the keypad/mouse flag, button glyphs come from the set 16 frames higher.
                if(m_KeyPadMouse==0){
                    c=c+16;
                }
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
            // A line break is the two characters backslash and n, not the newline character. The
            // text must not end in a single backslash.
            if(t.charAt(i)=='\\' && t.charAt(i+1)=='n'){
                i+=1;
                c=-32;
                lines+=1;
                // The pen goes back to the start, drops by lines glyph heights and steps one cell
                // forward, matching the leading space on the first line. Setting c to -32 stops
                // the n being drawn or advanced over.
                xx=xIndent+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3+1]+charOffset)*m_J_Scale_Y*lines))+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
                yy=yIndent-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3+1]+charOffset)*m_J_Scale_Y*lines));
            }
            // Only shifted codes 1-127 are drawn. A space (0) is not drawn but still advances.
            if(c>0 && c<128){
                p_DrawImg(m_J_Font+plusFont,xx,yy,(float)(c));
            }
            if(c>-32){
                xx=xx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
                yy=yy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*((((float)m_imgd[(m_J_Font)*3]+charOffset)*m_J_Scale_X));
            }
            i=i+1;
        }
        return 0;
    }
    public final int p_SetRot(float r){
        // Rotation is stored negated, and the text maths negates it again.
        m_J_Rot=-r;
        return 0;
    }
    public final int p_MouseIn_Radius(float x,float y,float w,float h){
        int r=0;
        float rad=0.0f;
        rad=w/2.0f;
        h/=2.0f;
        float dist=0.0f;
        // This is the squared half-diagonal of a w by h box. For example, w=6 and h=8 give
        // 9+16=25, a radius of 5, and the edge counts as inside.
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
    public final int p_Ink(int col,float value){
        float r=0;
        float g=0;
        float b=0;
        int c;
        c=col;
        if(c==1){
            r=1.0f;
            g=0.1f;
            b=0.1f;
        }else if(c==2){
            r=1.0f;
            g=0.5f;
            b=0.1f;
        }else if(c==3){
            r=1.0f;
            g=1.0f;
            b=0.1f;
        }else if(c==4){
            r=0.1f;
            g=1.0f;
            b=0.1f;
        }else if(c==5){
            r=0.1f;
            g=1.0f;
            b=1.0f;
        }else if(c==6){
            r=0.1f;
            g=0.1f;
            b=1.0f;
        }else if(c==7){
            r=0.5f;
            g=0.1f;
            b=1.0f;
        }else if(c==8){
            r=1.0f;
            g=0.1f;
            b=0.5f;
        }else if(c==9){
            r=1.0f;
            g=1.0f;
            b=1.0f;
        }else{
            r=0.3f;
            g=0.3f;
            b=0.3f;
        }
        // The palette colour is scaled by value onto 0-255 and clamped. For example, col 2 with
        // value 0.5 gives 127.5, 63.75, 12.75. Alpha is not touched.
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
    public final int p_Oval(float x,float y,float w,float h){
        if(m_sprtup<37485){
            // A value of -3716 in slot 0 marks an oval record, and slots 4-5 carry width and
            // height.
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
     * Every id except 0 returns the placeholder. The detail needs the "|", or index 1 of the split
     * is missing.
     */
    public final String p_BadgeID(int s){
        int t=0;
        t=s;
        if(t==0){
            return "Test Badge|This is a Test Badge which has no purpose.";
        }
        return "Odd Badge|This badge hasn't been defined!";
    }
    public final String p_BadgeName(int s){
        return bb_std_lang.split(p_BadgeID(s),"|")[0];
    }
    public final String p_BadgeDetail(int s){
        return bb_std_lang.split(p_BadgeID(s),"|")[1];
    }
}
