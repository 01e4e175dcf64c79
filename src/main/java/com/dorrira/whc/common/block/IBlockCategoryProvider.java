/*
 * Declares the single query through which a block reports its BlockCategory.
 */
package com.dorrira.whc.common.block;

import com.dorrira.whc.BlockCategory;

public interface IBlockCategoryProvider {
	
	public BlockCategory category();

}
