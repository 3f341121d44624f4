package com.example.courseschedule;

public final class R {
  private R() {}

  public static final class drawable {
    public static int default_wallpaper_dark  = 0x7f040000;
    public static int default_wallpaper_light = 0x7f040001;
    public static int donate_alipay      = 0x7f040002;
    public static int ic_add_course      = 0x7f040003;
    public static int ic_ai_import      = 0x7f040004;
    public static int ic_arrow_back      = 0x7f040005;
    public static int ic_close        = 0x7f04000c;
    public static int ic_close_light     = 0x7f04000d;
    public static int ic_courses       = 0x7f04000e;
    public static int ic_day_view      = 0x7f04000f;
    public static int ic_download      = 0x7f040010;
    public static int ic_home        = 0x7f040011;
    public static int ic_launcher_preview  = 0x7f040012;
    public static int ic_moon_light     = 0x7f040013;
    public static int ic_school_import   = 0x7f040014;
    public static int ic_settings      = 0x7f040015;
    public static int ic_tune        = 0x7f040016;
    public static int ic_week_view      = 0x7f040017;
    public static int widget_course_background     = 0x7f040025;
    public static int widget_course_background_dark  = 0x7f040026;
    public static int widget_refresh_background    = 0x7f040027;
    public static int widget_refresh_background_dark = 0x7f040028;
    public static int widget_today_background    = 0x7f040029;
    public static int widget_today_background_dark  = 0x7f04002a;

    private drawable() {}
  }

  public static final class id {
    public static int live_app_icon     = 0x7f05004c;
    public static int live_course_location = 0x7f05004d;
    public static int live_course_name   = 0x7f05004e;
    public static int live_course_time   = 0x7f05004f;
    public static int widget_course_1    = 0x7f050081;
    public static int widget_course_2    = 0x7f050082;
    public static int widget_empty     = 0x7f050083;
    public static int widget_grid_course_1 = 0x7f050084;
    public static int widget_grid_course_2 = 0x7f050085;
    public static int widget_grid_course_3 = 0x7f050086;
    public static int widget_grid_course_4 = 0x7f050087;
    public static int widget_grid_courses  = 0x7f050088;
    public static int widget_large_courses = 0x7f050089;
    public static int widget_refresh     = 0x7f05008a;
    public static int widget_root      = 0x7f05008b;
    public static int widget_subtitle    = 0x7f05008c;
    public static int widget_title      = 0x7f05008d;

    private id() {}
  }

  public static final class layout {
    public static int notification_live_update = 0x7f070007;
    public static int widget_today_courses   = 0x7f07000c;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher       = 0x7f080000;
    public static int ic_launcher_round   = 0x7f080001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name       = 0x7f090003;
    public static int widget_today_courses_description = 0x7f09005e;

    private string() {}
  }

  public static final class style {
    public static int AppTheme           = 0x7f0a0000;
    public static int WidgetCourseGridText  = 0x7f0a000c;
    public static int WidgetCourseLargeText = 0x7f0a000d;

    private style() {}
  }

  public static final class xml {
    public static int file_paths     = 0x7f0c0000;
    public static int today_courses_widget_info = 0x7f0c0002;

    private xml() {}
  }
}
