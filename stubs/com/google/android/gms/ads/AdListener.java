// Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad listener.
package unnamed;

public abstract class lj {
}
