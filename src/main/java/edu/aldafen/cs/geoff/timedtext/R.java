package edu.aldafen.cs.geoff.timedtext;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;
    public static final int purple_200 = 0x7f0502d8;
    public static final int purple_500 = 0x7f0502d9;
    public static final int purple_700 = 0x7f0502da;
    public static final int teal_200 = 0x7f0502e7;
    public static final int teal_700 = 0x7f0502e8;
    public static final int white = 0x7f0502eb;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f07008b;
    public static final int ic_launcher_foreground = 0x7f07008c;

    private drawable() {}
  }

  public static final class id {
    public static final int input_save = 0x7f0800de;
    public static final int input_text = 0x7f0800df;
    public static final int text = 0x7f0801b9;
    public static final int the_list = 0x7f0801c9;
    public static final int time = 0x7f0801ca;
    public static final int view = 0x7f0801e0;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0b001c;
    public static final int view_item = 0x7f0b006a;
    public static final int view_texts = 0x7f0b006b;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;
    public static final int ic_launcher_round = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f0f001c;
    public static final int prompt_hint = 0x7f0f0099;
    public static final int save_button_label = 0x7f0f009a;
    public static final int view_button_label = 0x7f0f00a2;

    private string() {}
  }

  public static final class style {
    public static final int Theme_TimedText = 0x7f100271;

    private style() {}
  }
}
