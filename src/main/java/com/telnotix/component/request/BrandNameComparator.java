package com.telnotix.component.request;

import java.util.Comparator;

import com.telnotix.hamster.model.Brand;

/**
 * Orders brands only by the first character of their sort key. Brands with the same initial
 * compare equal, and the stable Collections.sort keeps them in arrival order.
 */
class BrandNameComparator implements Comparator {
	final BrandListRequest shop;
	
	BrandNameComparator(BrandListRequest s) {
		shop = s;
	}
	
	@Override
	public int compare(Object obj1, Object obj2) {
		return this.compareByInitial((Brand)obj1, (Brand)obj2);
	}


	/**
	 * Every sort key must be non-empty, because substring(0,1) throws on an empty string.
	 */
	public int compareByInitial(Brand bz1, Brand bz2)
	{
		String a1=bz1.getSortKey().substring(0,1);
		
		String a2=bz2.getSortKey().substring(0,1);
		
		int i=a1.compareTo(a2);
		
		if(i==0)
		{
			i=a1.compareTo(a2);
		}
		return i;		
	}
	
}
