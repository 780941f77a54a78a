/*
 * Observable holder for one news article shown in data-bound views. It carries text, the owning
 * apartment id, an article link, images and a cached bitmap. Each field is set through a setter
 * and returned unchanged by a @Bindable getter, with no validation and no change notification.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;

import com.parse.ParseFile;

public class NewCMQNewsItem extends BaseObservable {
  
  private String title;
  private String content;
  private String apartmentID;
  /**
   * Kept as a plain string; nothing here checks that it forms a usable URL.
   */
  private String articleURL;
  private String displayDate;
  private ParseFile image;
  private ParseFile userPhotos;
  private String poster;
  private String objID;
  /**
   * The cached bitmap lives as long as this item does.
   */
  private Bitmap storedBitmap;
  
  @Bindable
  public String getTitle() {
    return title;
  }
  
  public void setTitle(String title) {
    this.title = title;
  }
  
  @Bindable
  public String getContent() {
    return content;
  }
  
  public void setContent(String content) {
    this.content = content;
  }
  
  @Bindable
  public String getApartmentID() {
    return apartmentID;
  }
  
  public void setApartmentID(String apartmentID) {
    this.apartmentID = apartmentID;
  }
  
  @Bindable
  public String getArticleURL() {
    return articleURL;
  }
  
  /**
   * Stores the value as given; null and "" are both accepted.
   */
  public void setArticleURL(String articleURL) {
    this.articleURL = articleURL;
  }
  
  @Bindable
  public ParseFile getImage() {
    return image;
  }
  
  public void setImage(ParseFile image) {
    this.image = image;
  }
  
  @Bindable
  public ParseFile getUserPhotos() {
    return userPhotos;
  }
  
  public void setUserPhotos(ParseFile userPhotos) {
    this.userPhotos = userPhotos;
  }
  
  @Bindable
  public String getDisplayDate() {
    return displayDate;
  }
  
  public void setDisplayDate(String displayDate) {
    this.displayDate = displayDate;
  }
  
  @Bindable
  public String getPoster() {
    return poster;
  }
  
  public void setPoster(String poster) {
    this.poster = poster;
  }

  @Bindable
  public Bitmap getStoredBitmap() {
    return storedBitmap;
  }

  public void setStoredBitmap(Bitmap storedBitmap) {
    this.storedBitmap = storedBitmap;
  }

    @Bindable
    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }
}
