package com.mivodor.pgcircle;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050021;

    public static int emerald=0x7f05005a;

    public static int emerald_2=0x7f05005b;

    public static int navy=0x7f0502f0;

    public static int navy_2=0x7f0502f1;

    public static int white=0x7f05030c;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_foreground=0x7f070090;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_round=0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f0f001c;

    public static int back_to_exit=0x7f0f001e;

    public static int offline_default=0x7f0f00de;

    public static int offline_retry=0x7f0f00df;

    public static int offline_title=0x7f0f00e0;

    public static int splash_tagline=0x7f0f00ef;
  }

  public static final class style {
    private style() {}

    public static int Theme_PGCircle=0x7f100279;

    public static int Theme_PGCircle_Splash=0x7f10027a;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f120000;

    public static int data_extraction_rules=0x7f120001;

    public static int network_security_config=0x7f120002;
  }
}
