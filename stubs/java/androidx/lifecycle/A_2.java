// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (R8-renamed A_2; c = create(Class, CreationExtras)).
package androidx.lifecycle;

public interface A_2 {
    S_2 c(Class modelClass, e0.c_2 extras);
}
