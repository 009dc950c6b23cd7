/*
 * Builds the shared helpers for a jAlbum skin script: variable lookup, title and caption text, a
 * dTree JavaScript folder menu, background CSS, and an optional copy of the generated media into a
 * separate server directory. Variables are read through getVar, which checks the script's own
 * bindings, then skin variables, then user variables; the text and menu helpers read their
 * settings through it and through getProp, which answers from the properties loaded in the
 * constructor. Media copying needs a fixed call order: setup opens the _media_ list, each
 * postProcessIndex appends the files of one index, and cleanup replays the list and copies. Title
 * and comment reuse carry state from image to image through prevTitle and prevComment.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.CompiledScript;
import se.datadosen.util.FormattedDate;
import se.datadosen.util.IO;

public abstract class MySkinAbstract extends CompiledScript {

  /**
   * Static alias of System.out; the banner, the media progress messages and the test-mode command
   * lines in this class are all printed through it.
   */
  public static final PrintStream stdout = System.out;

  /**
   * Only changes the banner printed by setup, which says debug version instead of version.
   */
  private final static boolean debug = false;

  /**
   * The _media_ list under the root output directory; setupMediaFiles creates it, and
   * processMediaFiles reads it back and deletes it.
   */
  public File mediaFile = null;

  /**
   * Skin properties; getProp reads from them, and the mode comparisons in getFileDate,
   * getDescription and the background helpers compare variables against their texts.
   */
  public Properties	props = null;

  private FileOutputStream mediaFPStream = null;

  /**
   * Writer for the _media_ list. Null means media copying is off or the file could not be created,
   * and then postProcessIndex and cleanup both skip their media step.
   */
  public PrintStream mediaFP = null;

  /**
   * When true, processMediaFiles prints mkdir, cp and rm commands instead of changing the file
   * system.
   */
  public boolean testMode = false;

  /**
   * Last non-null title and comment seen; they are carried to the next image when reuseTitle or
   * reuseComment is on.
   */
  public String prevTitle = null;
  public String prevComment = null;

  private String galleryBase;
  private String galleryExtension;

  public MySkinAbstract(AlbumBean bean) {
    super(bean);
    props	= Macros.loadProperties(this);
  }  

  public void setup (String galleryName, String galleryExtension) {
    stdout.printf("\n******** " + getVar("skin") + 
	(debug ? " (debug version " + Version.version + ") ******\n" : 
	 " (version " + Version.version + ") ********\n"));
    stdout.flush();
    this.galleryBase = galleryName;
    // A null extension falls back to .xml, so setup("photos", null) makes galleryName() return
    // photos.xml.
    if (galleryExtension == null) {
      this.galleryExtension = ".xml";
    }
    else {
      this.galleryExtension = galleryExtension;
    }
	Object testModeValue = getVar(Constants.testMode);
	// An unset testMode variable leaves test mode off; a set value must be a Boolean for the cast
	// to succeed.
	testMode	= (testModeValue != null) && (((Boolean)testModeValue).booleanValue());
	
	// Opens the media list before any index page is processed, so that postProcessIndex has a
	// writer to append to.
	setupMediaFiles ();
  }
  
  public void preProcessIndex(PrintWriter pw) {
  }
  
  public void postProcessIndex(PrintWriter pw) {
    stdout.flush ();
    // Appends the files of the index just written to the media list; this is skipped when media
    // copying is off.
    if (mediaFP != null) {
      updateMediaFiles ();
    }
  }
  
  public void cleanup () {
    // Runs the copy once, after all index pages have added their entries.
    if (mediaFP != null) {
      processMediaFiles ();
    }
  }
  
  public String galleryName () {
    return (galleryBase + galleryExtension);
  }
  
  public Object getVar (String name, Object def) {
    Object res;
    
    // Lookup order is get, then the skin variables if they contain the key, then the user
    // variables. A skin key that is present with a null value therefore still yields null and
    // never reaches the user variables. Example: with x set to an empty string, getVar("x", "d")
    // returns d.
    if ((res = get(name)) == null) {
      if (engine.getSkinVariables().containsKey(name))
	res = engine.getSkinVariables().get(name);
      else
	res = engine.getUserVariables().get(name);
    }

    // assume all String values should be non-zero length, otherwise return the default
    if ((res == null) || 
	((res instanceof String) && ((String)res).equals(""))) {
      res = def;
    }
    return (res);
  }
  
  public Object getVar (String name) {
    return (getVar (name, null));
  }
  
  /**
   * Stores the pair in the map held by the variable current; if current is unset the map is null
   * and put throws.
   */
  public void setFileVar (Object tag, Object val) {
    @SuppressWarnings("unchecked")
    Map<Object, Object> map = (Map<Object, Object>)getVar("current");
    map.put(tag, val);
  }
  
  public String getProp (String key, String def) {
    return (props.getProperty(key, def));
  }
  
  public String getProp (String key) {
    return (getProp (key, null));
  }
  
  /**
   * Reads one variable of any album file, not only the current one. It falls back to def when the
   * file's variables cannot be registered or lack the tag.
   */
  public Object getAlbumFileProp (File theAlbumFile, String tag, String def) {
    Object result = null;
    @SuppressWarnings("unchecked")
	Map<Object, Object> m = (Map<Object, Object>)fileVariables.get(theAlbumFile);

    if (m == null) {
      /* because we're doing things lazily, the variables for the file may not have
       * been defined yet, so have the engine register them */
      try {
        engine.registerVariables(theAlbumFile, outputDirectory);
        m = (Map<Object, Object>)fileVariables.get(theAlbumFile); // should have been set by the engine
      } 
      catch (IOException e) {
        // A failed registration is treated like a missing map, so the caller gets def.
        m = null;

      }

    }
    if (m != null) {
      result = m.get(tag);
    }

    // see what we've ended up with
    if (result == null) {
      result = def;
    }
    return (result);
  }
  
  /**
   * Prepares a folder name for a single-quoted JavaScript string, as used by the d.add calls of
   * the menu. Apostrophes become \' and, when fixFolderNames is on, underscores become spaces.
   * Example: Kid's_party becomes Kid\'s party.
   */
  public String fixFolder (String s) {
    boolean	fixFolderNames	= ((Boolean)getVar("fixFolderNames")).booleanValue();
    s	= s.replace("'", "\\'");
    if (fixFolderNames) {
      s = s.replace('_', ' ');
    }
    return (s);
  }
  
  public FormattedDate getFileDate () {
    Object			originalDate	= getVar("originalDate");
    FormattedDate	date	= null;
    FormattedDate	fileDate= (FormattedDate)getVar("fileDate");
    String	dateMode	= (String)getVar("dateMode", getProp(Constants.date_either));
    if (originalDate != null) {
      try {
	// A String original date is parsed with the default SimpleDateFormat pattern. For a
	// FormattedDate, the String cast throws and the exception is swallowed.
	SimpleDateFormat	curDateFormat	= new SimpleDateFormat();
	date	= new FormattedDate(curDateFormat.parse((String)originalDate), curDateFormat);
	
      } catch (Exception e) {}
      try {
	// This second attempt succeeds only when originalDate already is a FormattedDate; for a String
	// it throws, and the date parsed above is kept.
	date	= (FormattedDate)originalDate;
      } catch(Exception e) {}
    }
    // Exif mode gives only the original date or null, and file mode gives only the file date. Any
    // other value prefers the original date and falls back to the file date.
    if (dateMode.equals(getProp(Constants.date_exif))) {
      if (date != null) {
	return (date);
      }
      return (null);
    } else if (dateMode.equals(getProp(Constants.date_file))) {
      return (fileDate);
    } else {
      if (date != null) {
	return (date);
      }
      return (fileDate);
    }
  }
  
  public String getFileTitle (boolean html) {

    // A missing or empty title is null, so the reuse branch below can fill it in.
    String title = (String)getVar("fileTitle");
    Object fTitleColor = getVar("titlecolor");
    String fontSize = getProp("ui.title_size_value"); // default size for title
    int imageNum = ((Integer)getVar("imageNum")).intValue();
    Object folderImagesObj = getVar("indexNum");
    boolean reuse  = ((Boolean)getVar("reuseTitle", Boolean.FALSE)).booleanValue();
    
    // The first image of the first index page clears the carried title. Example: image 1 titled
    // Beach returns Beach, image 2 without a title also returns Beach, and a new first image
    // without a title returns null.
    if (reuse) {
      if ((imageNum == 1) && ((folderImagesObj == null) || (((Integer)folderImagesObj).intValue() == 1))) {
	prevTitle	= null;
      }
      if (title == null) {
        title = prevTitle;
      }
    }

    if (title != null) {
      prevTitle	= title;
      if (html) {
	return ("<font color=\"" + fTitleColor + "\" size=\"" + fontSize + "\">" + title + "</font>");
      }
      else {
	return (title);
      }
    }
    return (null);
  }
  
  // Similar to and handles the same interface as getDescription() method in JALBUM
  //
  public String getDescription (boolean html,		// return HTML if true
				boolean showParens,	// enclose handling only (non-comment & non-title) in parentheses
				boolean filename) {	// allow link
    boolean	exif		= ((Boolean)getVar("exifCaption")).booleanValue();
    boolean	exifDate	= ((Boolean)getVar("exifDate", Boolean.FALSE)).booleanValue();
    boolean	comments	= ((Boolean)getVar("commentsCaption")).booleanValue();
    boolean	fileText	= ((Boolean)getVar("filenameCaption")).booleanValue();
    Object camera		= getVar("cameraModel");
    Object cameraMake	= getVar("cameraMake");
    Object exposure		= getVar("exposureTime");
    Object fStop		= getVar("aperture");
    String comment		= (String)getVar("comment");
    FormattedDate fileDate = getFileDate();
    // The fileName variable is used when filenameMode equals the filename_file property text, or
    // is unset; otherwise the label variable is used.
    Object fileName = ((String)getVar("filenameMode", getProp(Constants.filename_file))).equals(getProp(Constants.filename_file)) ?
	getVar("fileName") : getVar("label");
    Object fileLinkBoolean = getVar("showlink");
    Object showlinkName = getVar("showlinkName");
    // A link needs the filename argument and showlink to be true. Its target is originalPath, or
    // imagePath when there is no original.
    boolean fileLink	= ((filename) && 
	(fileLinkBoolean != null) && ((Boolean)fileLinkBoolean).booleanValue());
    String text = "";
    String	sep = html ? "<br>" : "\n";
    // With showParens, fileSep is empty and exposure data goes inside " (...)", so parts are
    // joined only by sep. Without it, each part also ends with sep.
    String	fileSep = showParens ? "" : sep;
    String	lPar = showParens ? " (" : "";
    String	rPar = showParens ? ")" : "";
    boolean haveComment = false;
    
    // to use 'fileLink', we need both a file and a path
    Object href = getVar("originalPath");
    if (href == null) {
      href = getVar("imagePath");
    }
    
    String fontSize = getProp("ui.description_size_value"); // default size for description
    Object txtcolor = getVar("txtcolor"); // font color
    
    if (comments) {
      boolean reuse  = ((Boolean)getVar("reuseComment", Boolean.FALSE)).booleanValue();
      int imageNum = ((Integer)getVar("imageNum")).intValue();
      Object indexNum = getVar("indexNum");		/* because this is also used in search results where image
       *				 * numbers aren't
       *				 */
      
      if (reuse) {
	// Same reset rule as for titles. indexNum may be null on search result pages, and then image
	// number 1 alone clears the carried comment.
	if ((imageNum == 1) && ((indexNum == null) || (((Integer)indexNum).intValue() == 1))) {
	  prevComment	= null;
	}
	if (comment == null) {
	  comment = prevComment;
	}
      }
      if (comment != null) {
	prevComment	= comment;
	haveComment = true;
	text += comment + fileSep;	/* using fileSep to handle case of comment & no
					 * description after
					 */
      }
    }
    // Trace with showParens, plain text, comment Hi, date D, make M, model Z5, exposure 1/250 and
    // aperture 8: Hi, then a newline, D, a newline, M Z5, then " (1/250 | F8)".
    if (exif) {
      if (haveComment) {
	text += sep;
	text += fileSep;
      }
      if (fileDate != null)
	text += fileDate;
      if (camera != null) {
	text += sep;
	if (cameraMake != null) {
	  
	  // The make is left out when the model text already contains it, so make M with model M10
	  // gives M10, while make M with model Z5 gives M Z5.
	  if (((String)camera).indexOf((String)cameraMake) != -1)
	    text += camera;
	  else
	    text += cameraMake + " " + camera;
	} else
	  text += camera;
	text += fileSep;
      } else if (cameraMake != null) {
	text += sep;
	text += cameraMake + fileSep;
      }
      if ((exposure != null) || (fStop != null)) {
	boolean haveExposure = false;
	text += lPar;
	if (exposure != null) {
	  text += exposure;
	  haveExposure	= true;
	}
	if (fStop != null) {
	  if (haveExposure) {
	    text += " | ";
	  }
	  text += "F" + fStop;
	}
	text += rPar + fileSep;
      }
      // Set even when none of the EXIF fields were present, so the date and file-name parts that
      // follow still start with sep.
      haveComment = true;
    }
    if (exifDate && (fileDate != null)) {
      if (haveComment) {
	text += sep;
      }
      text += fileDate;
      haveComment = true;
    }
    if (fileText) {
      if (haveComment) {
	text += sep;
	text += fileSep;
      }
      // The link opens in a new window. Without fileText, the link text is showlinkName, put
      // inside lPar and rPar when text comes before it.
      if (fileLink) {
	text += "<u><a href=\"" + href + "\" target=\"_blank\">" + fileName + "</a></u>";
      } else {
	text += fileName;
      }
    } else if (fileLink) {
      if (haveComment) {
	text += lPar;
      }
      text += "<u><a href=\"" + href + "\" target=\"_blank\">" + showlinkName + "</a></u>";
      if (haveComment) {
	text += rPar;
      }
    }
    
    // Empty text stays empty even in HTML mode, which lets outputHTMLCaption test the caption with
    // equals("").
    if (html && !text.equals("")) {
      text	= "<font color=\"" + txtcolor + "\" size=\"" + fontSize + "\">" + text + "</font>";
    }
    
    return (text);
  }
  
  
  /* Output two strings, 'title' & 'caption', separated by a distinct separator ('caption' must be non-null)
   *
   */
  
  
  public void outputHTMLCaption (PrintWriter out, String title, String caption) {
	  String spaceSize = getProp("ui.title_space_value");
	
	    /* put a space between the title & caption
	     *
	     */
	    if (title != null) {
	      out.printf ("%s", title);
	      /* How to handle space between title & caption
	       *
	       * NOTE: in order to avoid having back-to-back link tags and thus
	       * an extra prefetch. we must make sure that there is something
	       * between them that will not be prefetched.
	       */
	      if (! caption.equals("")) {
		/* We use an empty font
	           */
		out.printf ("<font size=\"%s\">" + // empty font blocks prefetch
	            "<br>" + // empty line
	            "<br></font>", spaceSize);
	      }
	    }
	    // Nothing is written for an empty caption, and the spacer above was skipped too, so a lone
	    // title is written without trailing space.
	    if (! caption.equals("")) {
	      out.printf ("%s", caption);
	    }
  }

  /* Output two strings, 'title' & 'caption' separated by a suitable non-distinct separator
   * such as a ':' (but only if something is output after the separator)
   *
   */
  public void outputSingleLineCaption (PrintWriter out, String title, String caption) {
    if (title != null) {
      out.printf ("%s", title);
    }
    // The colon appears only when both parts are written: title Sunset with caption Beach gives
    // Sunset: Beach, and a null title with caption Beach gives Beach.
    if (! caption.equals("")) {
      if (title != null) {
        out.printf (": ");
      }
      out.printf ("%s", caption);
    }
  }

  public void preprocessImageVars () {

    // pre-setup variables to avoid evaluating constantly
    int iWidth	= ((Integer)getVar("imageWidth")).intValue();
    int iHeight	= ((Integer)getVar("imageHeight")).intValue();
    // The float cast keeps the fraction. 1600x900 gives 1.78 and gets the marker; 1200x800 gives
    // exactly 1.5 and does not.
    float fRatio	= (float)iWidth / iHeight;
    String fileThumbnailSuffix = "";
    String fileName = (String)getVar("fileName");
    if (fRatio > 1.5) {			/* If ratio is > 1.5, we have a panoramic view. 
	 * For this we want to add a 'P' marker
	 */
      fileThumbnailSuffix = getProp("ui.panoramic_thumbnail_text", "P");
    }
    // Non-panoramic images get an empty string rather than no value under the same key.
    setFileVar (getProp("ui.thumbnail_var", "thumbnailText"), fileThumbnailSuffix);  
  }
  
  /* Write a dTree 'd.add' call for each folder below 'treeFile', recursively.
   * 'id' numbers the tree nodes across the whole menu.
   */
  static int id = 1;
  /**
   * Writes one d.add line per subfolder, depth first, each with the parent id passed in as
   * upLevel.
   */
  private void traverseTree (PrintWriter out, String tabs, File treeFile, int upLevel, String path) {
    File[] files			= new File[0];
    boolean	treeCounts	= ((Boolean)getVar("photocount")).booleanValue();
    
    try {
      // Only directory entries of this listing are used below. A failed listing leaves the array
      // empty, and the folder gets no children.
      files = engine.listFiles(treeFile, true, outputDirectory);
    } catch (IOException e) {}
    
    for (File f : files) {
      if (f.isDirectory()) {
	String	name	= fixFolder((String)getAlbumFileProp(f, "title", f.getName()));
	String	curPath	= path + "/" + f.getName();
        File[] images		= new File[0];
        String printPath	= curPath.replace('\\', '/'); // Forward slashes (backslashes are escape characters)

        /* escape apostrophe (no enquoting surrounding 'path' when using
         * printf!!). Must also do this when setting field (e.g. in tree=)
         */
        printPath	= printPath.replace("'", "\\'");

        try {
          // The size of this listing decides whether the folder node links to a slide page and,
          // with photocount on, is appended to the name, as in Trips | 12.
          images = engine.listFiles(f, false, null);
        } catch (IOException e) {}

        if (images.length == 0) {
          // A folder without listed images is written without a URL.
          out.printf ("%sd.add(%d,%d,'%s');\n", tabs, id, upLevel, name);
        } else {
	  if (treeCounts) {
	    name	+= " | " + images.length;
	  }
          // substring(1) drops the leading slash of curPath, so folder Trips under the root links
          // to Trips/slide.html.
          out.printf ("%sd.add(%d,%d,'%s',encodeURI('%s/slide.html'));\n", tabs, id, upLevel, name, printPath.substring(1));
        }
        // The post-increment passes this node's id as the parent of its children and advances the
        // counter before they are numbered. Example: root 0, first folder A gets id 1, its child
        // gets 2 with parent 1, and the next sibling of A gets 3 with parent 0.
        traverseTree(out, tabs, f, id++, curPath);
      }
    }
  }
  
  public void outputMenu (PrintWriter out, String tabs) {
    String top				= fixFolder((String)getVar("title",""));
    boolean linkToParent 	= ((Boolean)getVar("parentlink")).booleanValue();
    boolean tree  			= ((Boolean)getVar("showtree")).booleanValue();
    boolean	treeCounts		= ((Boolean)getVar("photocount")).booleanValue();
    int totalImages			= ((Integer)getVar("totalImages")).intValue();
    Object parentLink		= getVar("parentlinkValue");
    Object parentLinkName	= getVar("parentlinkName");

    // The parent link is written above the tree and appears even when the tree is off.
    if (linkToParent) {
      out.printf ("<div class=\"dtree\"><a href=\"%s\" TARGET=\"_parent\" class=\"node\">%s</a></div><br>\n",
	  parentLink, parentLinkName);
    }

    if (tree) {
      out.printf ("%s<div class=\"dtree\">\n", tabs);
      out.printf ("%s  <script type=\"text/javascript\">\n", tabs);
      out.printf ("%s    var d = new dTree('d');\n", tabs);
      out.printf ("%s    d.config.target = \"2\";\n", tabs);
      out.printf ("%s    d.config.useIcons=false;\n", tabs);

      // The root node has id 0 and parent -1. It links to blank.html when the album has no images,
      // and otherwise to slide.html, with the total count appended when photocount is on.
      if (totalImages == 0) {
	out.printf ("%s    d.add(0,-1,'%s','blank.html');\n", tabs, top);
      }
      else {
	if (treeCounts) {
	  top  += " | " + totalImages;
	}
	out.printf ("%s    d.add(0,-1,'%s','slide.html');\n", tabs, top);
      }
      // Top-level folders are written with parent 0, the root node just added.
      traverseTree (out, tabs + "    ", imageDirectory, 0, "");
      out.printf ("%s    document.write(d);\n", tabs);
      out.printf ("%s    d.openAll();\n", tabs);
      out.printf ("%s    d.openTo(0, true);\n", tabs);
      out.printf ("%s  </script>\n", tabs);
      out.printf ("%s</div>\n", tabs);
    }
  }
  
  
  public int getTipWidth () {
    int	result;
    if (! ((Boolean)getVar("horizontalMode")).booleanValue()) {
      // Vertical mode derives the width from the menu height with a floor of 50: a menuHeight of
      // 300 gives 250, and 80 gives 50.
      result = Math.max (50, ((Integer)getVar("menuHeight")).intValue() - 50);
    }
    else {
      result	= Integer.parseInt(getProp("ui.tip_width"));
    }
    return (result);
  }
  
  /**
   * Scans the inherited files list and reads imageWidth from each file's variable map. An empty
   * list gives 0, and each listed file needs a map with that entry.
   */
  public int getMaxWidth () {
    int result = 0;

    for (File f : files) {
      @SuppressWarnings("unchecked")
	  Map<Object, Object> m = (Map<Object, Object>)fileVariables.get(f);

      result  = Math.max(result, ((Integer)m.get("imageWidth")).intValue());
    }
    return (result);
  }

  /**
   * Same scan as getMaxWidth, using imageHeight.
   */
  public int getMaxHeight () {
    int result = 0;

    for (File f : files) {
      @SuppressWarnings("unchecked")
	  Map<Object, Object> m = (Map<Object, Object>)fileVariables.get(f);

      result  = Math.max(result, ((Integer)m.get("imageHeight")).intValue());
    }
    return (result);
  }

  public void printBackgroundImageCSS (PrintWriter out, String fieldTabs) {
    boolean	enableBackgroundImage	= ((Boolean)getVar("enableBackgroundImage", Boolean.FALSE)).booleanValue();
    String	backgroundImage		= (String)getVar("backgroundImage");
    String	backgroundRepeatMode	= (String)getVar("backgroundRepeatMode");
    String	backgroundPosition	= (String)getVar("backgroundPosition");
    String	rootPath		= (String)getVar("rootPath");

    if (! enableBackgroundImage) {
      return;
    }

    // Example: rootPath .. and backgroundImage bg.jpg give background-image: url("../bg.jpg").
    out.printf ("%sbackground-image: url(\"%s/%s\");\n", fieldTabs, rootPath, backgroundImage);
    out.printf ("%sbackground-repeat: %s;\n", fieldTabs, getBackgroundRepeatString(backgroundRepeatMode));
    out.printf ("%sbackground-position: %s;\n", fieldTabs, getBackgroundPositionString(backgroundPosition));

  }

  /**
   * Maps the chosen option text, compared against the property labels, to a CSS repeat value; an
   * unmatched value gives no-repeat.
   */
  private String getBackgroundRepeatString (String curVal) {
    if (curVal.equals(getProp(Constants.background_repeat_x))) {
      return ("repeat-x");
    }
    else if (curVal.equals(getProp(Constants.background_repeat_y))) {
      return ("repeat-y");
    }
    else if (curVal.equals(getProp(Constants.background_repeat_both))) {
      return ("repeat-x repeat-y");
    }
    return ("no-repeat");
  }

  /**
   * Same scheme for background-position. The center center choice has no test of its own and is
   * reached by any unmatched value.
   */
  private String getBackgroundPositionString (String curVal) {
    if (curVal.equals(getProp(Constants.background_top_left))) {
      return ("top left");
    }
    if (curVal.equals(getProp(Constants.background_top_center))) {
      return ("top center");
    }
    if (curVal.equals(getProp(Constants.background_top_right))) {
      return ("top right");
    }
    if (curVal.equals(getProp(Constants.background_center_left))) {
      return ("center left");
    }
    if (curVal.equals(getProp(Constants.background_center_right))) {
      return ("center right");
    }
    if (curVal.equals(getProp(Constants.background_bottom_left))) {
      return ("bottom left");
    }
    if (curVal.equals(getProp(Constants.background_bottom_center))) {
      return ("bottom center");
    }
    if (curVal.equals(getProp(Constants.background_bottom_right))) {
      return ("bottom right");
    }
    return ("center center");
  }

  public void setupMediaFiles () {

    Boolean copyToMediaServer	= (Boolean)getVar(Constants.copyToMediaServer);
    String mediaServerDirectory	= (String)getVar(Constants.mediaServerDirectory);
    File rootOutDir = (File)getVar("rootOutputDirectory");

    // Both copyToMediaServer set to true and a media server directory are required; otherwise
    // mediaFP stays null and no media work happens.
    if (! ((copyToMediaServer != null) && copyToMediaServer.booleanValue()) ||
        (mediaServerDirectory == null)) {
      return;	/* nothing more to do if we don't have a mediaServerDirectory */
    }
    stdout.printf ("Setting up media directory\n");
    stdout.flush ();
    mediaFile	= new File (rootOutDir, "_media_");
    try {
      // A new FileOutputStream starts the list empty, so entries from an earlier run are not
      // replayed.
      mediaFP    	= new PrintStream(new FileOutputStream(mediaFile));
    }
    catch (FileNotFoundException e) {
      stdout.printf ("problems creating media file\n");
      stdout.flush ();
      // Leaving mediaFP null turns off both later media steps.
      mediaFP    	= null;
    }
  }

  /**
   * Writes one line per file of the current index as type|outputDirectory|name, the three fields
   * that processMediaFiles splits on '|'. Directory entries use fileName and other files use
   * imagePath, as in file|/out/Trips|a.jpg.
   */
  public void updateMediaFiles () {
    File outDir = (File)getVar("outputDirectory");
    for (File f : files) {
      @SuppressWarnings("unchecked")
	  Map<Object, Object> m = (Map<Object, Object>)fileVariables.get(f);
      String fPath = (String)m.get("imagePath");
      String fFile = (String)m.get("fileName");

      if (fPath.endsWith("res/folder.gif") ||
          fPath.startsWith("thumbs/") ||
          (fPath.indexOf("/thumbs/") > 0)) {
	/* folder icons and paths through a 'thumbs' directory are
         * recorded as directory entries
         */
        mediaFP.printf ("dir|%s|%s\n", outDir, fFile);
      }
      else {
        mediaFP.printf ("file|%s|%s\n", outDir, fPath);
      }
    }
  }

  /* Copy the entries listed in _media_ to the media server, in a tree
   * parallel to the output tree.
   *
   * A hashtable maps each folder path in _media_ to its path in the
   * parallel tree.
   */
  public void processMediaFiles () {
    File rootOutDir = (File)getVar("rootOutputDirectory");
    String mediaServerDirectory	= (String)getVar(Constants.mediaServerDirectory);
    File 	mediaServerDir		= new File (mediaServerDirectory);

    /* Do we want to retain ordering or not?
     * * If we do, then we have to write out new names for media + directories
     * 
     * * If we don't, we can use the existing names.
     */
    {
      Boolean mediaOrdered	= (Boolean)getVar(Constants.retainMediaOrder);
      Boolean mediaSync		= (Boolean)getVar(Constants.syncMediaFiles);
      // Order prefixes are off unless retainMediaOrder is true, while time-stamp syncing is on
      // unless syncMediaFiles is explicitly false.
      boolean retainOrder	= ((mediaOrdered != null) && (mediaOrdered.booleanValue()));
      boolean sync		= ((mediaSync == null) || mediaSync.booleanValue());
      BufferedReader mfp	= null;
      Hashtable<String,String> mediaDirPaths	= new Hashtable<String,String> ();
      String	curDir		= null;	/* directory component in _media_ file */
      String	curFile		= null;	/* file component in _media_ file */

      stdout.printf ("Copying images to media server...\n");
      stdout.flush ();

      try {
        // Closing the writer first flushes every appended line before the same file is read back.
        mediaFP.close();
      } catch (Exception e) {}
      mediaFP    	= null;
      try {
        mfp  = new BufferedReader(new FileReader(mediaFile));

        String line = mfp.readLine();
        int	numDirs	= 0;
        int	numFiles= 0;
        // The pattern turns a counter into a four-digit prefix, so 3 becomes 0003-.
        DecimalFormat df = new DecimalFormat("0000-");
        // The media tree root is named after the root output directory, so output /out is copied
        // below mediaServerDirectory/out.
        File	mediaDir	= new File(mediaServerDir, rootOutDir.getName ());
        if (testMode) {
          stdout.printf("mkdir %s\n", mediaServerDir);
          stdout.printf("mkdir %s\n", mediaDir);
        }
        else {
          mediaServerDir.mkdir();
          mediaDir.mkdir();
        }
        mediaDirPaths.put ("", "");	/* files in the root folder map to the media root */
        while (line != null) {
          /* Read out 3 fields: type, directory & file
           *
           */
          String[] parts	= line.split("\\|");
          String fType	= parts[0];

          curDir	= parts[1];
          curFile	= parts[2];
          String realPath	= null;
          // realPath is the line's directory relative to the root output directory: /out/Trips
          // gives Trips, and /out itself gives the empty string. Each listed directory is expected
          // to lie under rootOutDir.
          if (curDir.equals (rootOutDir.toString())) {
            realPath	= "";
          }
          else {
            realPath= curDir.substring (rootOutDir.toString().length() +
                File.separator.length());
          }
          if (fType.equals("dir")) {
            // numDirs counts every dir line in the list, so directory prefixes do not repeat;
            // numFiles restarts at each dir line.
            ++numDirs;
            numFiles	= 0;
            String webPath = (realPath.equals ("") ? curFile :
                (realPath + File.separator + curFile));
            // A folder path is mapped only the first time it appears, so its numbered name stays
            // fixed for later lines. The parent's mapping must already exist. Example:
            // dir|/out/Trips|Beach read as the third dir line maps Trips/Beach to the Trips
            // mapping plus 0003-Beach.
            if (! mediaDirPaths.containsKey(webPath)) {
	      if (retainOrder) {
		curFile= df.format(numDirs) + curFile;
	      }
	      String mediaDirPath	= ((realPath.equals("")) ? curFile :
		  mediaDirPaths.get(realPath) + File.separator + curFile);
	      mediaDirPaths.put (webPath, mediaDirPath);
            }
            File newDir = new File(mediaDir, mediaDirPaths.get(webPath));
            if (testMode) {
              stdout.printf ("mkdir %s\n", newDir);
            }
            else {
              stdout.printf("  Copying %s\n", webPath);
              newDir.mkdir();
            }
          }
          else {
            File fromFile 		= new File(curDir, curFile);
	    // Only the last name component of the listed path is kept, so the copy lands directly in
	    // the mapped folder of its directory.
	    String cFile		= fromFile.getName();
	    ++numFiles;
	    if (retainOrder) {
	      cFile		= df.format(numFiles) + cFile;
	    }
		File toDir 		= new File(mediaDir, mediaDirPaths.get(realPath));
	    File toFile			= new File(toDir, cFile);
            // With syncing on, a file is copied only when its modification time differs from the
            // existing copy. A missing target reports 0 from lastModified, so it is copied as
            // well.
            if (! sync || (fromFile.lastModified() != toFile.lastModified())) {
              if (testMode) {
                stdout.printf ("cp %s %s\n", fromFile, toFile);
              }
              else {
                IO.copyFile (fromFile, toFile);
              }
            }
          }
          stdout.flush();

          line = mfp.readLine();
        }
        mfp.close();
        mfp	= null;
        if (testMode) {
          stdout.printf("rm %s\n", mediaFile);
          stdout.flush();
        }
        else {
          // The list is removed only after every line has been replayed without an exception.
          mediaFile.delete();
        }
        stdout.printf ("Done\n");
        stdout.flush();
      }
      catch (Exception e) {
        // One failure stops the whole copy; the list file is then kept and the reader closed.
        stdout.printf ("Error copying %s%s%s\n", curDir, File.separator, curFile);
        e.printStackTrace(stdout);
        stdout.flush();
        if (mfp != null) {
          try {
            mfp.close();
          } catch (IOException e2) {}
        }
      }
    }
  }

}
