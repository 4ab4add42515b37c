/*
 * Sends infrared codes from RemoteActivity's buttons, with the action number fixed at construction
 * choosing the button. Each sending action reads a key in the activity's sectionFixData JSON. When
 * the key exists, its nested "Pronto" string is used, otherwise the shared irTimings value. The
 * chosen code is first stored in that button's own irCodeText field on the activity and then
 * passed to transmitPronto. Action 15 sends nothing and finishes the activity, and any action
 * value outside 0 to 21 acts as the menu button.
 */
package app.ads;

import android.view.View;

import com.smart.tv.remote.skyworth.RemoteActivity;

import org.json.JSONException;

public final class RemoteButtonListener implements View.OnClickListener {
    public final int action;
    public final RemoteActivity activity;

    public RemoteButtonListener(RemoteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity is read once into a local, and each sending case writes its chosen code
        // back into one of the activity's fields, so those fields hold the last code sent for each
        // button.
        RemoteActivity a = activity;
        // Actions 0 to 4 are the navigation keys, 5 to 14 the digits 0 to 9, and 15 is back.
        // Actions 16 to 21 are power, volume, mute and channel, and everything else is menu.
        switch (action) {
            case 0:
                // menu_up
                try {
                    // has only checks that the key is present, so a present key whose value is
                    // JSON null passes this test and then fails in getJSONObject.
                    if (a.sectionFixData.has("menu_up")) {
                        // If the key exists but its value is not an object or lacks a "Pronto"
                        // string, getJSONObject or getString throws. The field then keeps its
                        // previous value, nothing is transmitted, and the empty catch below hides
                        // this.
                        a.irCodeText8 = a.sectionFixData.getJSONObject("menu_up").getString("Pronto");
                    } else {
                        // When a key is absent from sectionFixData, the same irTimings code serves
                        // every button lacking its own entry, so several buttons may send
                        // identical codes.
                        a.irCodeText8 = a.irTimings;
                    }
                    // Because the field is transmitted rather than a local, a later read of
                    // irCodeText8 sees exactly the code that was sent.
                    a.transmitPronto(a.irCodeText8);
                } catch (JSONException ignored) {
                }
                break;
            case 1:
                // menu_down
                try {
                    if (a.sectionFixData.has("menu_down")) {
                        a.irCodeText9 = a.sectionFixData.getJSONObject("menu_down").getString("Pronto");
                    } else {
                        a.irCodeText9 = a.irTimings;
                    }
                    // Each case stands alone: a failure for one button leaves every other button's
                    // field untouched.
                    a.transmitPronto(a.irCodeText9);
                } catch (JSONException ignored) {
                }
                break;
            case 2:
                // menu_left
                try {
                    // The left and right arrows use irCodeText10 and irCodeText11, following
                    // irCodeText8 and irCodeText9 for up and down.
                    if (a.sectionFixData.has("menu_left")) {
                        a.irCodeText10 = a.sectionFixData.getJSONObject("menu_left").getString("Pronto");
                    } else {
                        a.irCodeText10 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText10);
                } catch (JSONException ignored) {
                }
                break;
            case 3:
                // menu_right
                try {
                    if (a.sectionFixData.has("menu_right")) {
                        a.irCodeText11 = a.sectionFixData.getJSONObject("menu_right").getString("Pronto");
                    } else {
                        a.irCodeText11 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText11);
                } catch (JSONException ignored) {
                }
                break;
            case 4:
                // select
                try {
                    if (a.sectionFixData.has("select")) {
                        a.irCodeText12 = a.sectionFixData.getJSONObject("select").getString("Pronto");
                    } else {
                        a.irCodeText12 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText12);
                } catch (JSONException ignored) {
                }
                break;
            case 5:
                // digit_0
                try {
                    // Action 5 maps to digit_0 but stores into irCodeText22, while digit_1 through
                    // digit_9 use irCodeText13 through irCodeText21. For example, action 7 reads
                    // digit_2 and writes irCodeText14.
                    if (a.sectionFixData.has("digit_0")) {
                        a.irCodeText22 = a.sectionFixData.getJSONObject("digit_0").getString("Pronto");
                    } else {
                        a.irCodeText22 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText22);
                } catch (JSONException ignored) {
                }
                break;
            case 6:
                // digit_1
                try {
                    // From here the digit index is the action minus 5: action 6 gives digit_1, and
                    // action 14 gives digit_9.
                    if (a.sectionFixData.has("digit_1")) {
                        a.irCodeText13 = a.sectionFixData.getJSONObject("digit_1").getString("Pronto");
                    } else {
                        a.irCodeText13 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText13);
                } catch (JSONException ignored) {
                }
                break;
            case 7:
                // digit_2
                try {
                    if (a.sectionFixData.has("digit_2")) {
                        a.irCodeText14 = a.sectionFixData.getJSONObject("digit_2").getString("Pronto");
                    } else {
                        a.irCodeText14 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText14);
                } catch (JSONException ignored) {
                }
                break;
            case 8:
                // digit_3
                try {
                    if (a.sectionFixData.has("digit_3")) {
                        a.irCodeText15 = a.sectionFixData.getJSONObject("digit_3").getString("Pronto");
                    } else {
                        a.irCodeText15 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText15);
                } catch (JSONException ignored) {
                }
                break;
            case 9:
                // digit_4
                try {
                    if (a.sectionFixData.has("digit_4")) {
                        a.irCodeText16 = a.sectionFixData.getJSONObject("digit_4").getString("Pronto");
                    } else {
                        a.irCodeText16 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText16);
                } catch (JSONException ignored) {
                }
                break;
            case 10:
                // digit_5
                try {
                    if (a.sectionFixData.has("digit_5")) {
                        a.irCodeText17 = a.sectionFixData.getJSONObject("digit_5").getString("Pronto");
                    } else {
                        a.irCodeText17 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText17);
                } catch (JSONException ignored) {
                }
                break;
            case 11:
                // digit_6
                try {
                    if (a.sectionFixData.has("digit_6")) {
                        a.irCodeText18 = a.sectionFixData.getJSONObject("digit_6").getString("Pronto");
                    } else {
                        a.irCodeText18 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText18);
                } catch (JSONException ignored) {
                }
                break;
            case 12:
                // digit_7
                try {
                    if (a.sectionFixData.has("digit_7")) {
                        a.irCodeText19 = a.sectionFixData.getJSONObject("digit_7").getString("Pronto");
                    } else {
                        a.irCodeText19 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText19);
                } catch (JSONException ignored) {
                }
                break;
            case 13:
                // digit_8
                try {
                    if (a.sectionFixData.has("digit_8")) {
                        a.irCodeText20 = a.sectionFixData.getJSONObject("digit_8").getString("Pronto");
                    } else {
                        a.irCodeText20 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText20);
                } catch (JSONException ignored) {
                }
                break;
            case 14:
                // digit_9
                try {
                    if (a.sectionFixData.has("digit_9")) {
                        a.irCodeText21 = a.sectionFixData.getJSONObject("digit_9").getString("Pronto");
                    } else {
                        a.irCodeText21 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText21);
                } catch (JSONException ignored) {
                }
                break;
            case 15:
                // back
                a.finish();
                break;
            case 16:
                // power
                try {
                    // Power stores into irCodeText1, the first of the per-button fields, and is
                    // the only case that reports a JSON error instead of ignoring it.
                    if (a.sectionFixData.has("power")) {
                        a.irCodeText1 = a.sectionFixData.getJSONObject("power").getString("Pronto");
                    } else {
                        a.irCodeText1 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText1);
                } catch (JSONException e) {
                    // Only the exception text is printed to standard output, and as in the other
                    // cases a failed lookup transmits nothing.
                    System.out.println("Error = " + e);
                }
                break;
            case 17:
                // volume_up
                try {
                    // Volume up and down use irCodeText2 and irCodeText3, with the same presence
                    // check and fallback.
                    if (a.sectionFixData.has("volume_up")) {
                        a.irCodeText2 = a.sectionFixData.getJSONObject("volume_up").getString("Pronto");
                    } else {
                        a.irCodeText2 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText2);
                } catch (JSONException ignored) {
                }
                break;
            case 18:
                // volume_down
                try {
                    if (a.sectionFixData.has("volume_down")) {
                        a.irCodeText3 = a.sectionFixData.getJSONObject("volume_down").getString("Pronto");
                    } else {
                        a.irCodeText3 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText3);
                } catch (JSONException ignored) {
                }
                break;
            case 19:
                // mute
                try {
                    // Mute fills irCodeText4, and the channel keys below fill irCodeText5 and
                    // irCodeText6.
                    if (a.sectionFixData.has("mute")) {
                        a.irCodeText4 = a.sectionFixData.getJSONObject("mute").getString("Pronto");
                    } else {
                        a.irCodeText4 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText4);
                } catch (JSONException ignored) {
                }
                break;
            case 20:
                // channel_up
                try {
                    if (a.sectionFixData.has("channel_up")) {
                        a.irCodeText5 = a.sectionFixData.getJSONObject("channel_up").getString("Pronto");
                    } else {
                        a.irCodeText5 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText5);
                } catch (JSONException ignored) {
                }
                break;
            case 21:
                // channel_down
                try {
                    if (a.sectionFixData.has("channel_down")) {
                        a.irCodeText6 = a.sectionFixData.getJSONObject("channel_down").getString("Pronto");
                    } else {
                        a.irCodeText6 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText6);
                } catch (JSONException ignored) {
                }
                break;
            default:
                // menu
                try {
                    // Action values of 22 and above, and negative values, all send the menu code
                    // stored in irCodeText7, so an unexpected action number behaves as the menu
                    // button.
                    if (a.sectionFixData.has("menu")) {
                        a.irCodeText7 = a.sectionFixData.getJSONObject("menu").getString("Pronto");
                    } else {
                        a.irCodeText7 = a.irTimings;
                    }
                    a.transmitPronto(a.irCodeText7);
                } catch (JSONException ignored) {
                }
                break;
        }
    }
}
