// Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request.
package unnamed;

public class oj {

    public static class a {
        public oj c() {
            return new oj();
        }
    }
}
