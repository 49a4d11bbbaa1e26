package com.norvalor.anime.phone.cover;

public final class R
{
    private R() {
    }
    
    public static final class color
    {
        public static int bg_color = 2131034145;
        public static int black = 2131034146;
        public static int white = 2131034888;
        
        private color() {
        }
    }
    
    public static final class drawable
    {
        public static int appicon = 2131165303;
        public static int bg_button = 2131165306;
        public static int bg_button_white = 2131165307;
        public static int ic_anime_cover = 2131165323;
        public static int ic_empty_star = 2131165333;
        public static int ic_face_five_star = 2131165334;
        public static int ic_face_four_star = 2131165335;
        public static int ic_face_one_star = 2131165336;
        public static int ic_face_three_star = 2131165337;
        public static int ic_face_two_star = 2131165338;
        public static int ic_filled_star = 2131165339;
        public static int ic_ipl_tshirt = 2131165340;
        public static int ic_launcher_background = 2131165342;
        public static int ic_new_arrival = 2131165350;
        public static int ic_over_tshirt = 2131165351;
        public static int ic_rate_arrow = 2131165352;
        public static int ic_splash_bg = 2131165354;
        public static int tab_background = 2131165427;
        
        private drawable() {
        }
    }
    
    public static final class id
    {
        public static int btnRate = 2131230838;
        public static int flDash = 2131230934;
        public static int ivAnim = 2131230974;
        public static int ivFaceImage = 2131230975;
        public static int ivIplTshirt = 2131230976;
        public static int ivNewArrive = 2131230977;
        public static int ivOverTshirt = 2131230978;
        public static int llLoading = 2131230991;
        public static int progressbar = 2131231107;
        public static int srbRate = 2131231165;
        public static int tablayout = 2131231182;
        public static int tvCancel = 2131231228;
        public static int tvContent = 2131231229;
        public static int tvExpression = 2131231230;
        public static int tvFeedbackTitle = 2131231231;
        public static int webview = 2131231246;
        
        private id() {
        }
    }
    
    public static final class layout
    {
        public static int activity_exit = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_splash = 2131427358;
        public static int activity_web_data = 2131427359;
        public static int dialog_rate = 2131427378;
        
        private layout() {
        }
    }
    
    public static final class mipmap
    {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
        
        private mipmap() {
        }
    }
    
    public static final class string
    {
        public static int anime_phone_covers = 2131689500;
        public static int app_name = 2131689501;
        public static int are_you_exit = 2131689503;
        public static int cancel = 2131689517;
        public static int exit = 2131689526;
        public static int exiting = 2131689527;
        public static int feedback = 2131689534;
        public static int give_rate = 2131689535;
        public static int loading = 2131689539;
        public static int new_arrivals = 2131689640;
        public static int no = 2131689641;
        public static int no_email_client = 2131689642;
        public static int oh_no = 2131689643;
        public static int please_give_us_some_feedback = 2131689649;
        public static int rate_us = 2131689650;
        public static int thanks_for_feedback = 2131689658;
        public static int thanks_for_using = 2131689659;
        public static int the_best_we_can_get = 2131689660;
        public static int we_like_you_too = 2131689661;
        
        private string() {
        }
    }
    
    public static final class style
    {
        public static int Base_Theme_AnimePhoneCover = 2131755083;
        public static int MyDialog = 2131755319;
        public static int TabTextAppearance = 2131755461;
        public static int Theme_AnimePhoneCover = 2131755582;
        public static int buttonStyle = 2131756177;
        public static int customTabLayout = 2131756178;
        
        private style() {
        }
    }
    
    public static final class xml
    {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_config = 2131886083;
        
        private xml() {
        }
    }
}
