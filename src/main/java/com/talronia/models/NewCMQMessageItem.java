/*
 * Observable holder for one message shown in data-bound views. It carries text, routing details,
 * delivery state, images and a cached bitmap. Every field is assigned through a setter and
 * returned unchanged by its getter, with no validation or defaults. Most getters are @Bindable,
 * but no setter fires a change notification, so a bound view sees new values only when it rebinds.
 */
package com.talronia.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;

import com.parse.GetCallback;
import com.parse.ParseFile;
import com.parse.ParseUser;

public class NewCMQMessageItem extends BaseObservable {
   
  private String title;
  private String content;
  private String apartmentID;
  private String displayDate;
  /**
   * setRecipients stores the caller's array itself, so edits to that array afterwards change this
   * item's recipients too.
   */
  private String[] recipients;
  private String poster;
  private String deliveryStatus;
  private String scheduledDate;
  /**
   * These three flags are independent booleans; nothing here keeps more than one from being true
   * at the same time.
   */
  private boolean isAnnouncement;
  private boolean isIndividualMessage;
  private boolean isPackageNoti;
  private ParseFile image;
  private ParseFile userPhotos;
  /**
   * The callback is only stored and handed back by its getter; this class never invokes it.
   */
  private GetCallback<ParseUser> individualRecipientCallback;
  /**
   * Set separately from the callback above; nothing here links the two or fills this user in.
   */
  private ParseUser individualRecipient;
  private String objID;
  /**
   * The item keeps a strong reference to this bitmap for as long as the item lives, so holding
   * many items keeps all their bitmaps in memory.
   */
  private Bitmap storedBitmap;
  private boolean selected;
  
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
  public boolean isAnnouncement() {
    return isAnnouncement;
  }
  
  public void setAnnouncement(boolean announcement) {
    isAnnouncement = announcement;
  }
  
  @Bindable
  public boolean isIndividualMessage() {
    return isIndividualMessage;
  }
  
  public void setIndividualMessage(boolean individualMessage) {
    isIndividualMessage = individualMessage;
  }
  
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
  public String getDisplayDate() {
    return displayDate;
  }
  
  public void setDisplayDate(String displayDate) {
    this.displayDate = displayDate;
  }
  
  public String getScheduledDate() {
    return scheduledDate;
  }
  
  public void setScheduledDate(String scheduledDate) {
    this.scheduledDate = scheduledDate;
  }
  
  @Bindable
  public String[] getRecipients() {
    return recipients;
  }
  
  public void setRecipients(String[] recipients) {
    this.recipients = recipients;
  }
  
  @Bindable
  public String getPoster() {
    return poster;
  }
  
  public void setPoster(String poster) {
    this.poster = poster;
  }
  
  @Bindable
  public ParseUser getIndividualRecipient() {
    return individualRecipient;
  }
  
  public void setIndividualRecipient(ParseUser individualRecipient) {
    this.individualRecipient = individualRecipient;
  }
  
  @Bindable
  public boolean isPackageNoti() {
    return isPackageNoti;
  }
  
  public void setPackageNoti(boolean packageNoti) {
    isPackageNoti = packageNoti;
  }
  
  @Bindable
  public String getDeliveryStatus() {
    return deliveryStatus;
  }
  
  public void setDeliveryStatus(String deliveryStatus) {
    this.deliveryStatus = deliveryStatus;
  }

  @Bindable
  public GetCallback<ParseUser> getIndividualRecipientCallback() {
    return individualRecipientCallback;
  }

  public void setIndividualRecipientCallback(GetCallback<ParseUser> individualRecipientCallback) {
    this.individualRecipientCallback = individualRecipientCallback;
  }

  @Bindable
  public Bitmap getStoredBitmap() {
    return storedBitmap;
  }

  public void setStoredBitmap(Bitmap storedBitmap) {
    this.storedBitmap = storedBitmap;
  }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Bindable
    public String getObjID() {
        return objID;
    }

    /**
     * objID is the item's own identifier string, kept apart from apartmentID.
     */
    public void setObjID(String objID) {
        this.objID = objID;
    }
}
