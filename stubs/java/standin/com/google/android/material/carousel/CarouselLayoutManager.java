// Stand-in for com.google.android.material.carousel.CarouselLayoutManager as R8 left it (i0 = its posted refresh).
package standin.com.google.android.material.carousel;

public class CarouselLayoutManager {

    public void i0() {
    }
}
