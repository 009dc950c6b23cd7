/*
 * Declares every control of the skin's settings window as a public field, each created by its
 * initializer with no items or text, so the whole set exists as soon as a SkinPanel is built. Text
 * fields get only a column width: 4 for numbers, 7 for #rrggbb colours and 14 for names and
 * addresses. Once the window is set up, many controls are coupled: a check box or a position combo
 * enables or disables other fields, each colour selector and its Hex field copy each other, and
 * the paypalSelect combo mirrors the paypalSelect1 to paypalSelect8 fields. LinkLabel is a blue
 * label that keeps a web address as its tooltip.
 */
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextArea;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JColorSelector;
import se.datadosen.component.JSmartTextField;
import se.datadosen.jalbum.AlbumBean;

/**
 * The controls of the skin's settings window. Gui gives them their texts, items, defaults and
 * rules, and lays them out in its tabs; the host copies the public ones into the skin variables
 * under their field names.
 */
public class SkinPanel extends ControlPanel {

  /**
   * A label that names a web address: it shows the address as its tooltip.
   */
  public static class LinkLabel extends JLabel {
    /**
     * Only the foreground colour is set here; the text, and the address through setURL, come from
     * whoever owns the label.
     */
    public LinkLabel() {
      setForeground(Color.BLUE);
    }

    /**
     * The address is kept nowhere else, so getToolTipText is the way to read it back; passing null
     * removes the tooltip, as JComponent.setToolTipText does.
     */
    public void setURL(String url) {
      setToolTipText(url);
    }
  }

  // Check boxes
  public JCheckBox albuminfoInTable = new JCheckBox();
  /**
   * Check boxes carry only their selected state here; in the finished window every one of them has
   * a label text.
   */
  public JCheckBox autoMaximize = new JCheckBox();
  public JCheckBox colorMapSlides = new JCheckBox();
  public JCheckBox colorMapThumbs = new JCheckBox();
  /**
   * While selected it keeps downloadIcon disabled, both after a click and when the window is shown
   * again with the box already selected by loaded settings.
   */
  public JCheckBox copyProtection = new JCheckBox();
  public JCheckBox customScrollbars = new JCheckBox();
  public JCheckBox displayMetaLabels = new JCheckBox();
  /**
   * Enabled only while copyProtection is clear.
   */
  public JCheckBox downloadIcon = new JCheckBox();
  public JCheckBox emSquareSlides = new JCheckBox();
  public JCheckBox emSquareThumbs = new JCheckBox();
  /**
   * Clearing it disables movieWidth, movieHeight, movieAutoPlay and movieScaleToFit.
   */
  public JCheckBox embedMovies = new JCheckBox();
  /**
   * Enabled when empPicType is at index 1 and disabled at index 0, where empPicFileName is enabled
   * instead.
   */
  public JCheckBox empPicOmitThumb = new JCheckBox();
  public JCheckBox enableKeyboard = new JCheckBox();
  public JCheckBox enableMousewheel = new JCheckBox();
  /**
   * The exif boxes from here to exifWhiteBalance start disabled and are enabled once showExif is
   * selected.
   */
  public JCheckBox exifAperture = new JCheckBox();
  public JCheckBox exifCamera = new JCheckBox();
  public JCheckBox exifDate = new JCheckBox();
  public JCheckBox exifExposureBias = new JCheckBox();
  public JCheckBox exifExposureMode = new JCheckBox();
  public JCheckBox exifExposureTime = new JCheckBox();
  public JCheckBox exifFlash = new JCheckBox();
  public JCheckBox exifFocalLength = new JCheckBox();
  public JCheckBox exifIsoSetting = new JCheckBox();
  public JCheckBox exifLens = new JCheckBox();
  public JCheckBox exifPhotographer = new JCheckBox();
  public JCheckBox exifResolution = new JCheckBox();
  public JCheckBox exifWhiteBalance = new JCheckBox();
  public JCheckBox forceLinkToEmptyFolders = new JCheckBox();
  /**
   * The four gps boxes, together with the gpsFormat combo, are enabled while showGps is selected
   * and disabled again when it is cleared.
   */
  public JCheckBox gpsAltitude = new JCheckBox();
  public JCheckBox gpsLatitude = new JCheckBox();
  public JCheckBox gpsLongitude = new JCheckBox();
  public JCheckBox gpsTime = new JCheckBox();
  public JCheckBox grayscaleEffect = new JCheckBox();
  public JCheckBox grayscaleSlides = new JCheckBox();
  public JCheckBox grayscaleThumbs = new JCheckBox();
  public JCheckBox guestbookAscending = new JCheckBox();
  /**
   * Selecting it enables guestbookNotificationEmail, also when it was set by loaded values and the
   * window is shown again.
   */
  public JCheckBox guestbookNotification = new JCheckBox();
  public JCheckBox homepageTarget1 = new JCheckBox();
  public JCheckBox homepageTarget2 = new JCheckBox();
  /**
   * Clearing it disables indexSlideShowStartsSlides and indexSlideShowDelay, whatever the state of
   * the other slideshow boxes.
   */
  public JCheckBox includeIndexSlideShow = new JCheckBox();
  /**
   * Selected at the start; clearing it disables slideShowDelay and slideShowLoop.
   */
  public JCheckBox includeSlideShow = new JCheckBox();
  public JCheckBox indexFooterOnlyTop = new JCheckBox();
  public JCheckBox indexGuestBookOnlyTop = new JCheckBox();
  /**
   * Enabled, together with indexGuestBookOnlyTop and indexGuestBookHeight, once
   * indexGuestBookPosition is set to index 1.
   */
  public JCheckBox indexGuestBookRating = new JCheckBox();
  public JCheckBox indexHeaderOnlyTop = new JCheckBox();
  public JCheckBox indexSlideShowLoop = new JCheckBox();
  /**
   * Selected at the start, which keeps indexSlideShowDelay and indexSlideShowLoop disabled;
   * clearing it enables both while includeIndexSlideShow is selected.
   */
  public JCheckBox indexSlideShowStartsSlides = new JCheckBox();
  /**
   * The iptc boxes are enabled by showIptc, also when it was set without a click and the window is
   * shown again; clearing showGps leaves them enabled.
   */
  public JCheckBox iptcAuthor = new JCheckBox();
  public JCheckBox iptcCaption = new JCheckBox();
  public JCheckBox iptcCategory = new JCheckBox();
  public JCheckBox iptcCity = new JCheckBox();
  public JCheckBox iptcCopyright = new JCheckBox();
  public JCheckBox iptcCountry = new JCheckBox();
  public JCheckBox iptcHeadline = new JCheckBox();
  public JCheckBox iptcKeywords = new JCheckBox();
  public JCheckBox iptcLocation = new JCheckBox();
  public JCheckBox iptcObjectName = new JCheckBox();
  public JCheckBox iptcProvince = new JCheckBox();
  public JCheckBox iptcSource = new JCheckBox();
  public JCheckBox jumptoPictureTop = new JCheckBox();
  public JCheckBox largeThumbs = new JCheckBox();
  public JCheckBox linkToMap = new JCheckBox();
  public JCheckBox mapTarget = new JCheckBox();
  public JCheckBox markOfTheWeb = new JCheckBox();
  public JCheckBox metadataScouting = new JCheckBox();
  public JCheckBox movieAutoPlay = new JCheckBox();
  public JCheckBox movieScaleToFit = new JCheckBox();
  /**
   * Selecting it enables newLabelDaysCount.
   */
  public JCheckBox newLabel = new JCheckBox();
  public JCheckBox paypalHandlingCartwise = new JCheckBox();
  public JCheckBox paypalUseQuantity = new JCheckBox();
  public JCheckBox paypalUseSelect = new JCheckBox();
  /**
   * Each show box switches one group: showExif the exif boxes, showXmp the xmpString area,
   * showIptc the iptc boxes, showXp the xp boxes, showGps the gps boxes and gpsFormat.
   */
  public JCheckBox showExif = new JCheckBox();
  public JCheckBox showGps = new JCheckBox();
  public JCheckBox showImageTitle = new JCheckBox();
  public JCheckBox showIptc = new JCheckBox();
  public JCheckBox showLastUpdate = new JCheckBox();
  public JCheckBox showThumbTitle = new JCheckBox();
  public JCheckBox showTotalImages = new JCheckBox();
  public JCheckBox showXmp = new JCheckBox();
  public JCheckBox showXp = new JCheckBox();
  public JCheckBox slideGuestBookRating = new JCheckBox();
  public JCheckBox slideShowLoop = new JCheckBox();
  /**
   * Enabled only while tsTextPosition is not at index 0; at index 0 it is disabled along with
   * tsNumber and tsUseLabelIfNoComment.
   */
  public JCheckBox tsComment = new JCheckBox();
  public JCheckBox tsDate = new JCheckBox();
  public JCheckBox tsFileName = new JCheckBox();
  public JCheckBox tsFileTitle = new JCheckBox();
  public JCheckBox tsLabel = new JCheckBox();
  public JCheckBox tsNumber = new JCheckBox();
  public JCheckBox tsSize = new JCheckBox();
  /**
   * Needs tsComment selected and enabled: one click on tsComment clears it and disables this box,
   * a second click enables it again.
   */
  public JCheckBox tsUseLabelIfNoComment = new JCheckBox();
  /**
   * Clearing it disables ttAbbreviateCommentLength.
   */
  public JCheckBox ttAbbreviateComment = new JCheckBox();
  public JCheckBox ttComment = new JCheckBox();
  public JCheckBox ttDate = new JCheckBox();
  public JCheckBox ttDescription = new JCheckBox();
  public JCheckBox ttFileName = new JCheckBox();
  public JCheckBox ttFileTitle = new JCheckBox();
  public JCheckBox ttFolderName = new JCheckBox();
  public JCheckBox ttImageCount = new JCheckBox();
  public JCheckBox ttLabel = new JCheckBox();
  public JCheckBox ttNumber = new JCheckBox();
  public JCheckBox ttOriginal = new JCheckBox();
  public JCheckBox ttSize = new JCheckBox();
  public JCheckBox ttUseLabelIfNoComment = new JCheckBox();
  /**
   * Selecting it enables indexPageTransitionDelay, which starts disabled.
   */
  public JCheckBox useIndexPageTransition = new JCheckBox();
  /**
   * Selected at the start; clearing it disables pageTransitionDelay.
   */
  public JCheckBox usePageTransition = new JCheckBox();
  public JCheckBox voiceAnnotations = new JCheckBox();
  public JCheckBox xpComment = new JCheckBox();
  public JCheckBox xpKeywords = new JCheckBox();
  public JCheckBox xpSubject = new JCheckBox();
  public JCheckBox xpTitle = new JCheckBox();
  public JCheckBox zoomSlides = new JCheckBox();
  public JCheckBox zoomThumbs = new JCheckBox();

  // Combo boxes
  public JComboBox blogStyleType = new JComboBox();
  /**
   * Index 1 enables empPicType, empPicFileName and empPicWidth; index 0 disables empPicFileName
   * and empPicHeight, and at index 1 empPicFileName still depends on empPicType.
   */
  public JComboBox empPicPosition = new JComboBox();
  /**
   * Index 0 enables empPicFileName and disables empPicOmitThumb; index 1 does the reverse.
   */
  public JComboBox empPicType = new JComboBox();
  public JComboBox exifPosition = new JComboBox();
  public JComboBox fitImage = new JComboBox();
  public JComboBox folderCommentPosition = new JComboBox();
  /**
   * Starts with the item shown as Verdana, Arial, sans-serif selected.
   */
  public JComboBox fontFamily = new JComboBox();
  public JComboBox gpsFormat = new JComboBox();
  public JComboBox imageNavigation = new JComboBox();
  /**
   * In the default setup it holds two items, the first shown as Text.
   */
  public JComboBox includeIndexCopyright = new JComboBox();
  /**
   * Starts with the item On a popup page selected.
   */
  public JComboBox includeNavHelp = new JComboBox();
  public JComboBox includeSlideCopyright = new JComboBox();
  public JComboBox indexGuestBookPosition = new JComboBox();
  /**
   * Index 0 disables indexLinksCount, which is enabled at the start.
   */
  public JComboBox indexLinksPosition = new JComboBox();
  /**
   * Filled from the skin's texts folder: with texts.properties, texts_hu.properties and
   * texts_.properties it holds two items, the second shown as Hungarian [hu].
   */
  public JComboBox language = new JComboBox();
  /**
   * Index 2 enables languageSelector, which starts disabled.
   */
  public JComboBox languagePosition = new JComboBox();
  public JComboBox logoHorAlign = new JComboBox();
  public JComboBox logoVertAlign = new JComboBox();
  public JComboBox mapType = new JComboBox();
  public JComboBox pathAlign = new JComboBox();
  public JComboBox paypalPosition = new JComboBox();
  public JComboBox paypalSelect = new JComboBox();
  public JComboBox paypalType = new JComboBox();
  /**
   * Holds Item values keyed by service, and an Item with just the key and an empty label selects
   * the listed one. none disables companyId and printingPosition; digibug enables companyId,
   * eventId and printingPosition; photobox enables companyId but not eventId; shutterfly enables
   * printingPosition but not companyId.
   */
  public JComboBox printing = new JComboBox();
  public JComboBox printingPosition = new JComboBox();
  /**
   * Index 2 enables slideGuestBookWidth and slideGuestBookRating.
   */
  public JComboBox slideGuestBookPosition = new JComboBox();
  /**
   * Index 1 enables slideLinksCount, which starts disabled.
   */
  public JComboBox slideLinksPosition = new JComboBox();
  /**
   * Index 2 enables thumbPadding, which starts disabled.
   */
  public JComboBox slideMount = new JComboBox();
  /**
   * Starts disabled and is filled on styleChanged. With style Light.CSS the folder
   * styles/substyles/Light is read: for blue.css, Red.css, notes.txt, green.css.bak and a folder
   * blue the items are default, Red, blue and green in that order, default is selected and the
   * combo is enabled.
   */
  public JComboBox subStyle = new JComboBox();
  /**
   * Index 0 disables thumbsCount and thumbsSize.
   */
  public JComboBox thumbsPosition = new JComboBox();
  public JComboBox tsTextPosition = new JComboBox();
  public JComboBox ttPosition = new JComboBox();
  /**
   * Index 0 disables upLink and upLinkTitle, index 1 enables both, index 2 enables only
   * upLinkTitle.
   */
  public JComboBox useUpLink = new JComboBox();
  public JComboBox watermarkFont = new JComboBox();
  public JComboBox watermarkHorAlign = new JComboBox();
  /**
   * Its items are given here, so their indexes are fixed: 0 is plain and 3 is bold italic.
   */
  public JComboBox watermarkStyle = new JComboBox(new Object[] {"plain", "bold", "italic", "bold italic"});
  public JComboBox watermarkVertAlign = new JComboBox();

  // Text fields
  public JSmartTextField blogStyleImageHeight = new JSmartTextField(4);
  /**
   * blogStyleType at index 1 enables only blogStyleLevel; index 2 also enables this field and
   * blogStyleImageHeight, whose default is 300.
   */
  public JSmartTextField blogStyleImageWidth = new JSmartTextField(4);
  public JSmartTextField blogStyleLevel = new JSmartTextField(4);
  /**
   * Each Hex field pairs with the selector of the same name without Hex: losing focus copies the
   * typed text into the selector, and an action on the selector writes its colour back here.
   */
  public JSmartTextField colorMapDarkColorSlidesHex = new JSmartTextField(7);
  public JSmartTextField colorMapDarkColorThumbsHex = new JSmartTextField(7);
  public JSmartTextField colorMapLightColorSlidesHex = new JSmartTextField(7);
  public JSmartTextField colorMapLightColorThumbsHex = new JSmartTextField(7);
  public JSmartTextField colorMapMediumColorSlidesHex = new JSmartTextField(7);
  public JSmartTextField colorMapMediumColorThumbsHex = new JSmartTextField(7);
  /**
   * Enabled for digibug and photobox, disabled for none and shutterfly.
   */
  public JSmartTextField companyId = new JSmartTextField(14);
  public JSmartTextField empPicFileName = new JSmartTextField(14);
  public JSmartTextField empPicHeight = new JSmartTextField(4);
  /**
   * Starts as 400 and is enabled with empPicPosition at index 1.
   */
  public JSmartTextField empPicWidth = new JSmartTextField(4);
  /**
   * Enabled for digibug and disabled for photobox.
   */
  public JSmartTextField eventId = new JSmartTextField(14);
  public JSmartTextField fieldSep = new JSmartTextField(4);
  /**
   * On styleChanged its text goes into the skin variable fontSize as a number, so 14 typed here is
   * stored as the Integer 14.
   */
  public JSmartTextField fontSize = new JSmartTextField(4);
  public JSmartTextField guestbookBaseFontSize = new JSmartTextField(4);
  public JSmartTextField guestbookEntries = new JSmartTextField(4);
  public JSmartTextField guestbookHighlightColorHex = new JSmartTextField(7);
  public JSmartTextField guestbookNotificationEmail = new JSmartTextField(14);
  public JSmartTextField homepageDesc1 = new JSmartTextField(14);
  public JSmartTextField homepageDesc2 = new JSmartTextField(14);
  public JSmartTextField homepageLink1 = new JSmartTextField(14);
  public JSmartTextField homepageLink2 = new JSmartTextField(14);
  public JSmartTextField imageBorderColorHex = new JSmartTextField(7);
  public JSmartTextField imageBorderWidth = new JSmartTextField(4);
  public JSmartTextField indexGuestBookHeight = new JSmartTextField(4);
  /**
   * Starts as 740.
   */
  public JSmartTextField indexGuestBookWidth = new JSmartTextField(4);
  public JSmartTextField indexLinksCount = new JSmartTextField(4);
  public JSmartTextField indexPageTransitionDelay = new JSmartTextField(4);
  public JSmartTextField indexSlideShowDelay = new JSmartTextField(4);
  public JSmartTextField languageSelector = new JSmartTextField(14);
  public JSmartTextField logoFileName = new JSmartTextField(14);
  public JSmartTextField logoMargin = new JSmartTextField(4);
  public JSmartTextField movieHeight = new JSmartTextField(4);
  public JSmartTextField movieWidth = new JSmartTextField(4);
  public JSmartTextField newLabelDaysCount = new JSmartTextField(4);
  public JSmartTextField pageTransitionDelay = new JSmartTextField(4);
  public JSmartTextField pathSep = new JSmartTextField(4);
  public JSmartTextField paypalCurrency = new JSmartTextField(14);
  public JSmartTextField paypalEmail = new JSmartTextField(14);
  public JSmartTextField paypalHandling = new JSmartTextField(4);
  public JSmartTextField paypalHint = new JSmartTextField(14);
  public JSmartTextField paypalId1 = new JSmartTextField(4);
  public JSmartTextField paypalId2 = new JSmartTextField(4);
  public JSmartTextField paypalId3 = new JSmartTextField(4);
  public JSmartTextField paypalId4 = new JSmartTextField(4);
  public JSmartTextField paypalId5 = new JSmartTextField(4);
  public JSmartTextField paypalId6 = new JSmartTextField(4);
  public JSmartTextField paypalLabel1 = new JSmartTextField(14);
  public JSmartTextField paypalLabel2 = new JSmartTextField(14);
  public JSmartTextField paypalLabel3 = new JSmartTextField(14);
  public JSmartTextField paypalLabel4 = new JSmartTextField(14);
  public JSmartTextField paypalLabel5 = new JSmartTextField(14);
  public JSmartTextField paypalLabel6 = new JSmartTextField(14);
  public JSmartTextField paypalPrice1 = new JSmartTextField(4);
  public JSmartTextField paypalPrice2 = new JSmartTextField(4);
  public JSmartTextField paypalPrice3 = new JSmartTextField(4);
  public JSmartTextField paypalPrice4 = new JSmartTextField(4);
  public JSmartTextField paypalPrice5 = new JSmartTextField(4);
  public JSmartTextField paypalPrice6 = new JSmartTextField(4);
  /**
   * These eight fields hold the paypalSelect list in order. Adding Small, a blank and then Medium
   * and Large fills three fields, with Medium in the second, because a blank entry is skipped.
   * Removing the first item shifts the later fields up and blanks the last one used. When the
   * window is shown again the list is rebuilt from the fields that are not blank, so a value typed
   * into paypalSelect8 becomes the next item.
   */
  public JSmartTextField paypalSelect1 = new JSmartTextField(14);
  public JSmartTextField paypalSelect2 = new JSmartTextField(14);
  public JSmartTextField paypalSelect3 = new JSmartTextField(14);
  public JSmartTextField paypalSelect4 = new JSmartTextField(14);
  public JSmartTextField paypalSelect5 = new JSmartTextField(14);
  public JSmartTextField paypalSelect6 = new JSmartTextField(14);
  public JSmartTextField paypalSelect7 = new JSmartTextField(14);
  public JSmartTextField paypalSelect8 = new JSmartTextField(14);
  public JSmartTextField paypalShipping1 = new JSmartTextField(4);
  public JSmartTextField paypalShipping2 = new JSmartTextField(4);
  public JSmartTextField paypalShipping3 = new JSmartTextField(4);
  public JSmartTextField paypalShipping4 = new JSmartTextField(4);
  public JSmartTextField paypalShipping5 = new JSmartTextField(4);
  public JSmartTextField paypalShipping6 = new JSmartTextField(4);
  public JSmartTextField slideGuestBookHeight = new JSmartTextField(4);
  public JSmartTextField slideGuestBookWidth = new JSmartTextField(4);
  /**
   * Starts as 12 and stays disabled until slideLinksPosition is set to index 1.
   */
  public JSmartTextField slideLinksCount = new JSmartTextField(4);
  public JSmartTextField slideShowDelay = new JSmartTextField(4);
  public JSmartTextField thumbBorderColorHex = new JSmartTextField(7);
  /**
   * Rewritten together with the thumbBorderColorHover selector each time thumbBorderColor fires.
   */
  public JSmartTextField thumbBorderColorHoverHex = new JSmartTextField(7);
  public JSmartTextField thumbBorderWidth = new JSmartTextField(4);
  /**
   * Disabled until slideMount is set to index 2.
   */
  public JSmartTextField thumbPadding = new JSmartTextField(4);
  public JSmartTextField thumbSpacing = new JSmartTextField(4);
  public JSmartTextField thumbsCount = new JSmartTextField(4);
  public JSmartTextField thumbsSize = new JSmartTextField(4);
  /**
   * Disabled when ttAbbreviateComment is cleared.
   */
  public JSmartTextField ttAbbreviateCommentLength = new JSmartTextField(4);
  /**
   * Enabled only at useUpLink index 1, while upLinkTitle is also enabled at index 2.
   */
  public JSmartTextField upLink = new JSmartTextField(14);
  public JSmartTextField upLinkTitle = new JSmartTextField(14);
  public JSmartTextField watermarkMargin = new JSmartTextField(4);
  public JSmartTextField watermarkOpacity = new JSmartTextField(4);
  public JSmartTextField watermarkSize = new JSmartTextField(4);
  public JSmartTextField watermarkText = new JSmartTextField(14);
  public JSmartTextField zoomPercent = new JSmartTextField(4);
  public JSmartTextField zoomPercentSlides = new JSmartTextField(14);

  // Colour selectors
  public JColorSelector colorMapDarkColorSlides = new JColorSelector();
  public JColorSelector colorMapDarkColorThumbs = new JColorSelector();
  public JColorSelector colorMapLightColorSlides = new JColorSelector();
  public JColorSelector colorMapLightColorThumbs = new JColorSelector();
  public JColorSelector colorMapMediumColorSlides = new JColorSelector();
  public JColorSelector colorMapMediumColorThumbs = new JColorSelector();
  public JColorSelector guestbookHighlightColor = new JColorSelector();
  public JColorSelector imageBorderColor = new JColorSelector();
  public JColorSelector thumbBorderColor = new JColorSelector();
  /**
   * Derived from thumbBorderColor each time that selector fires. #aaaaaa gives #e5e5e5, each
   * channel 170 + 0.7 × (255 − 170) = 229.5, cut to 229; #ffff00 gives #cccc00, the channels 255 ×
   * 0.8 = 204 and 0 × 0.8 = 0.
   */
  public JColorSelector thumbBorderColorHover = new JColorSelector();
  public JColorSelector watermarkColor = new JColorSelector();

  // Text areas
  public JTextArea indexFooter = new JTextArea(6, 40);
  public JTextArea indexHeader = new JTextArea(6, 40);
  public JTextArea slideFooter = new JTextArea(6, 40);
  public JTextArea slideHeader = new JTextArea(6, 40);
  /**
   * Enabled by showXmp.
   */
  public JTextArea xmpString = new JTextArea(6, 40);

  // Sliders
  public JSlider mapZoom = new JSlider();

  // Buttons
  public JButton selectImage = new JButton();

  // Labels
  public JLabel homePageText = new JLabel();
  public JLabel skinAuthor = new JLabel();
  public JLabel skinVersionLabel = new JLabel();

  // Link labels
  public LinkLabel albuminfoManual = new LinkLabel();
  public LinkLabel designManual = new LinkLabel();
  public LinkLabel filterManual = new LinkLabel();
  public LinkLabel flvPlayer = new LinkLabel();
  public LinkLabel forum = new LinkLabel();
  public LinkLabel generalManual = new LinkLabel();
  public LinkLabel guestBookCredit = new LinkLabel();
  public LinkLabel guestbookManual = new LinkLabel();
  public LinkLabel headerManual = new LinkLabel();
  public LinkLabel history = new LinkLabel();
  public LinkLabel homePageLink = new LinkLabel();
  public LinkLabel imagesManual = new LinkLabel();
  public LinkLabel indexManual = new LinkLabel();
  public LinkLabel metaManual = new LinkLabel();
  public LinkLabel repository = new LinkLabel();
  public LinkLabel sellingManual = new LinkLabel();
  public LinkLabel slideManual = new LinkLabel();
  public LinkLabel thumbsManual = new LinkLabel();
  public LinkLabel userManual = new LinkLabel();

  /**
   * Field initializers have made every control before this body runs, so each one can be reached
   * as soon as the constructor returns.
   */
  public SkinPanel(AlbumBean engine) {
  }
}
