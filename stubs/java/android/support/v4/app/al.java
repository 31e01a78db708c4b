// Stand-in for the support library (FragmentPagerAdapter under the renamed name al): pages are asked
// for through a(int) and counted through b(), or through getItem/getCount where a subclass overrides
// those instead.
package android.support.v4.app;

public abstract class al extends FragmentPagerAdapter {

	public al(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return a(position);
	}

	@Override
	public int getCount() {
		return b();
	}

	/** The page at position. */
	public Fragment a(int position) {
		throw new UnsupportedOperationException("a(int) or getItem(int) is not overridden");
	}

	/** The number of pages. */
	public int b() {
		return 0;
	}
}
