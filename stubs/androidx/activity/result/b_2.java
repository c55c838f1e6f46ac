// Stand-in for AndroidX ActivityResultCallback (obfuscated name; f = onActivityResult).
package androidx.activity.result;

public interface b_2 {
    void f(Object result);
}
