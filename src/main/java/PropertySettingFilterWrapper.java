import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Map;

import se.datadosen.jalbum.JAFilter;
import se.datadosen.jalbum.ModifiesSize;
import se.datadosen.util.BeanBinder;
import se.datadosen.util.BeanBinderException;

/**
 * PropertySettingFilterWrapper passes along variables as bean properties
 * when wrapping a {@link JAFilter}.
 */
public class PropertySettingFilterWrapper implements JAFilter, ModifiesSize {

	/**
	 * The wrapped filter; every call is passed on to it.
	 */
	JAFilter filter;

	/**
	 * Wrap the filter to make variables available through bean properties
	 */
	public PropertySettingFilterWrapper(JAFilter f) {
		filter = f;
	}

	/**
	 * Return the name of the filter
	 */
	public String getName() {
		return filter.getName();
	}

	/**
	 * Return the description of the filter
	 */
	public String getDescription() {
		return filter.getDescription();
	}

	/**
	 * The filter method. This does very little by itself, but instead passes on the
	 * filter() call to the wrapped filter after making variables available as bean
	 * properties.
	 * 
	 * @param img The image being filtered
	 * @param vars A Map of all variables
	 * @return The modified image.
	 */
	public BufferedImage filter(BufferedImage img, Map vars) {
		try {
			// Variables are set as bean properties first; a binding error is printed and filtering
			// still goes on.
			BeanBinder.setProperties(filter, vars);
		} catch (BeanBinderException  e) {
			e.printStackTrace(System.err);
		}
		return filter.filter(img, vars);
	}

	/**
	 * Return modified size if the original filter implements ModifiesSize
	 * or return the original size if not.
	 * 
	 * @param originalSize the size the image would be without modification by this filter
	 * @param vars A Map of all variables
	 * @return the size of the image taking any modifications by the filter into account
	 */
	public Dimension getModifiedSize(Dimension originalSize, Map vars) {
		// Filters that do not change size report the original size unchanged.
		if (filter instanceof ModifiesSize) {
			return ((ModifiesSize) filter).getModifiedSize(originalSize, vars);
		} else {
			return originalSize;
		}
	}
}
