// Stand-in for an AndroidX emoji processor type (not served here); only named by HookUtils.
package androidx.emoji2.text;

public class u_2 {
}
