// Stand-in for the Google Mobile Ads SDK, which no registry serves: native ad options.
package unnamed;

public class cs {

    public static class a {
        public cs a() {
            return new cs();
        }
    }
}
