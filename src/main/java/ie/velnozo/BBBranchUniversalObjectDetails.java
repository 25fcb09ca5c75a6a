/*
 * Mutable holder for a shared item's identifier, title, description, image URL and string metadata
 * map, filled through setters and read back through getters.
 */
package ie.velnozo;

import java.util.HashMap;

public class BBBranchUniversalObjectDetails
{
    private String                  mCannonicalIdentifier;
    private String                  mTitle;
    private String                  mContentDescription;
    private String                  mImageUrl;
    /**
     * Starts as an empty map so addMetaData works without setMetaData; after setMetaData,
     * addMetaData writes into the map the caller passed in.
     */
    private HashMap<String, String> mMetaData = new HashMap<String, String>();
    
  	public String getCannonicalIdentifier()
   	{
   		return mCannonicalIdentifier;
   	}
	
	public void setCannonicalIdentifier(String canonicalIdentifier)
	{
		this.mCannonicalIdentifier = canonicalIdentifier;
	}
	
	public String getContentDescription()
	{
		return mContentDescription;
	}
	
	public void setContentDescription(String contentDescription)
	{
		this.mContentDescription = contentDescription;
	}
	
	public String getImageUrl()
	{
		return mImageUrl;
	}
	
	public void setImageUrl(String imageUrl)
	{
		this.mImageUrl = imageUrl;
	}

	/**
	 * Returns the live map, so changes the caller makes show up here.
	 */
	public HashMap<String, String> getMetaData() 
	{
		return mMetaData;
	}
	
	public void setMetaData(HashMap<String, String> metaData) 
	{
		this.mMetaData = metaData;
	}
	
	public void setTitle(String title)
	{
		this.mTitle = title;
	}
	
	public String getTitle()
	{
		return mTitle;
	}
	
	/**
	 * A key that is already present has its value replaced.
	 */
	public void addMetaData(String key, String value)
	{
		this.mMetaData.put(key, value);
	}
}
