/*
 * Orders brands by the first character of their pinyin sort key alone, so brands sharing an
 * initial compare as equal.
 */
package com.telnotix.component.request;

import java.util.Comparator;

import com.telnotix.hamster.model.Brand;

class BrandNameComparator implements Comparator {
	final BrandListRequest request;
	
	BrandNameComparator(BrandListRequest request) {
		this.request = request;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return this.compareByInitial((Brand)lhs, (Brand)rhs);
	}


	public int compareByInitial(Brand left, Brand right)
	{
		// substring(0,1) throws when a sort key is empty, so every sorted brand needs a non-empty
		// key.
		String leftInitial=left.getSortKey().substring(0,1);
		
		String rightInitial=right.getSortKey().substring(0,1);
		
		int result=leftInitial.compareTo(rightInitial);
		
		if(result==0)
		{
			result=leftInitial.compareTo(rightInitial);
		}
		return result;		
	}
	
}
