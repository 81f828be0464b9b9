/*
 * Persists one park as a row of the PARK table, holding its name, code and description, its
 * parkfolio and online URLs, its timing and digit-count settings, and its eTF service name, layer
 * URLs, log file, keystore and connection retry and timeout values. The four-argument constructor
 * takes every setting it is not given from the nested Default constants and passes them all to the
 * full constructor. The full constructor also creates the MeterConfigurationParameters holder,
 * which keeps the maximum transaction storage time and the space significant digits count, and the
 * accessors for those two forward to it. equals and hashCode cover every stored setting, while
 * toString shows only name and code.
 */
package com.selriria.paybyspace.core.entity;

import java.util.TimeZone;

import javax.persistence.Column;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * Domain class <code>Park</code>.
 */
@javax.persistence.Entity
@Table(name = "PARK")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Park extends SpacesContainer
{
    // +------------------------------------------------------------------------------------------
    // | CONSTANT DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private static final long serialVersionUID = -666700486987321371L;
    
    /**
     * The four-argument constructor gives a new park these values for every setting it is not
     * passed, and the full constructor reads none of them. Editing a value here changes parks
     * built afterwards, not values already held by existing instances.
     */
    public interface Default
    {
        /**
         * Code of a park built with the no-argument constructor until setCode is called.
         */
        public static final int CODE = -1;
        public static final int TRANSACTION_TIMEOUT = 15;
        public static final int ENFORCEMENT_REFRESH_DELAY = 300;
        public static final int GRACE_PERIOD = 300;
        public static final int MAX_KEEP_ALIVE = 1800;
        /**
         * This value and the next are not kept in fields of this class; the constructor passes
         * them into the MeterConfigurationParameters holder.
         */
        public static final int MAX_TIME_TRANSACTION_STORAGE = 3600;
        public static final int SPACE_SIGNIFICANT_DIGITS_COUNT = 3;
        public static final int TIME_RELOAD_CODE_DIGITS_COUNT = 4;
        public static final int RING_TIMEOUT = 300;
        public static final String REQUESTER_ID = "parkfolio";
        public static final String ETF_SERVICE_NAME = "full_reset.service";
        public static final String TRANSACTION_LAYER_URL = "https://localhost:53100";
        /**
         * Same string as the transaction layer default, so a new park starts with equal
         * transaction and storage layer URLs until one of them is changed.
         */
        public static final String STORAGE_LAYER_URL = "https://localhost:53100";
        public static final String REQUEST_LAYER_URL = "https://localhost:53101";
        public static final String CONFIGURATION_LAYER_URL = "https://localhost:53103";
        public static final String LOG_FILE_NAME = "eTFProxyParkLog";
        public static final String KEY_STORE_PATH = "C:/eTF.keystore.parkfolio";
        public static final String KEY_STORE_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";
        /**
         * Boxed rather than int, so the fields they feed may hold null; equals compares those
         * fields with equals, not ==, and hashCode counts a null as 0.
         */
        public static final Integer ETF_CONNECTION_NB_RETRY = new Integer(2);
        public static final Integer ETF_CONNECTION_TIMEOUT = new Integer(1);
    }
    
    // +------------------------------------------------------------------------------------------
    // | FIELDS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    private int m_code;
    private String m_parkfolioUrl;
    private String m_onlineUrl;
    private int m_enforcementRefreshDelay;
    /**
     * A time zone ID string; the four-argument constructor stores TimeZone.getDefault().getID() of
     * the running JVM at the moment the park is built.
     */
    private String m_timezone;
    private int m_gracePeriod;
    private int m_maxKeepAlive;
    private int m_timeReloadCodeDigitsCount;
    private int m_ringTimeout;
    /**
     * Holder for the maximum transaction storage time and the space significant digits count,
     * created in the full constructor and replaced by no setter of this class; equals, hashCode
     * and the forwarding accessors rely on it being set.
     */
    private MeterConfigurationParameters m_meterConfigurationParameters;
    private String m_requesterId;
    private String m_etfServiceName;
    private String m_transactionLayerURL;
    private String m_storageLayerURL;
    private String m_requestLayerURL;
    private String m_configurationLayerURL;
    private String m_logFileName;
    private String m_keyStorePath;
    private String m_keyStorePassword;
    private Integer m_etfConnectionNbOfRetry;
    private Integer m_etfConnectionTimeOut;
    
    // +------------------------------------------------------------------------------------------
    // | CONSTRUCTORS
    // +------------------------------------------------------------------------------------------
    
    public Park()
    {
        // Chains through the four-argument constructor, so even a bare instance, as the
        // persistence provider builds before filling it, has a meter holder and every default:
        // name and both URLs null, code -1, description empty.
        this (null, Default.CODE, null, null);
    }
    
    public Park(String name, int code, String parkfolioUrl, String onlineUrl)
    {
        // The description becomes "", not null, and the time zone is read here on each call, so
        // two parks built under different JVM default zones differ in timezone and therefore under
        // equals.
        this (name,
              code,
              "",
              parkfolioUrl,
              onlineUrl,
              Default.ENFORCEMENT_REFRESH_DELAY,
              Default.GRACE_PERIOD,
              TimeZone.getDefault().getID(),
              Default.MAX_TIME_TRANSACTION_STORAGE,
              Default.SPACE_SIGNIFICANT_DIGITS_COUNT,
              Default.MAX_KEEP_ALIVE,
              Default.TIME_RELOAD_CODE_DIGITS_COUNT,
              Default.RING_TIMEOUT,
              Default.REQUESTER_ID,
              Default.ETF_SERVICE_NAME,
              Default.TRANSACTION_LAYER_URL,
              Default.STORAGE_LAYER_URL,
              Default.REQUEST_LAYER_URL,
              Default.CONFIGURATION_LAYER_URL,
              Default.LOG_FILE_NAME,
              Default.KEY_STORE_PATH,
              Default.KEY_STORE_PASSWORD,
              Default.ETF_CONNECTION_NB_RETRY,
              Default.ETF_CONNECTION_TIMEOUT);
    }
    
    /**
     * Assigns every argument as given, with no checks and no defaults; nulls and out-of-range
     * numbers are stored unchanged.
     */
    public Park(String name, int code, String description, String parkfolioUrl, String onlineUrl, int enforcementRefreshDelay, int gracePeriod,
            String timezone, int maxTimeTransactionStorage, int significantDigitsCount, int maxKeepAlive, int timeReloadCodeDigitsCount,
            int ringTimeout, String requesterId, String etfServiceName, String transactionLayerUrl, String storageLayerUrl, String requestLayerUrl,
            String configurationLayerUrl, String logFileName, String keyStorePath, String keyStorePassword, Integer etfConnectionNbOfRetry,
            Integer etfConnectionTimeOut)
    {
        // m_name and m_description are inherited from SpacesContainer and assigned directly.
        m_name = name;
        m_code = code;
        m_description = description;
        m_parkfolioUrl = parkfolioUrl;
        m_onlineUrl = onlineUrl;
        m_enforcementRefreshDelay = enforcementRefreshDelay;
        m_gracePeriod = gracePeriod;
        m_timezone = timezone;
        // The holder must exist before the two setters below and before any forwarding accessor
        // runs; every other constructor reaches this line, so every instance has one.
        m_meterConfigurationParameters = new MeterConfigurationParameters();
        m_meterConfigurationParameters.setMaxTimeTransactionStorage(maxTimeTransactionStorage);
        m_meterConfigurationParameters.setSpaceSignificantDigitsCount(significantDigitsCount);
        m_maxKeepAlive = maxKeepAlive;
        m_timeReloadCodeDigitsCount = timeReloadCodeDigitsCount;
        m_ringTimeout = ringTimeout;
        m_requesterId = requesterId;
        m_etfServiceName = etfServiceName;
        m_transactionLayerURL = transactionLayerUrl;
        m_storageLayerURL = storageLayerUrl;
        m_requestLayerURL = requestLayerUrl;
        m_configurationLayerURL = configurationLayerUrl;
        m_logFileName = logFileName;
        m_keyStorePath = keyStorePath;
        m_keyStorePassword = keyStorePassword;
        m_etfConnectionNbOfRetry = etfConnectionNbOfRetry;
        m_etfConnectionTimeOut = etfConnectionTimeOut;
    }
    
    // +------------------------------------------------------------------------------------------
    // | METHODS DEFINITIONS
    // +------------------------------------------------------------------------------------------
    
    @Override
    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        if (null == object)
            return false;
        // instanceof rather than a class comparison, so an instance of a Park subclass can equal a
        // plain Park holding the same values.
        if (!(object instanceof Park))
            return false;
        Park park = (Park)object;
        // Compares every setting of this class plus the inherited name and description: strings
        // and boxed Integers null-safely, where two nulls match, ints with ==, and the meter
        // holder with its own equals. Two parks that differ only in keystore password are unequal,
        // and no other inherited state takes part.
        return (null == m_name ? null == park.m_name : m_name.equals(park.m_name))
                && (m_code == park.m_code)
                && (null == m_description ? null == park.m_description : m_description.equals(park.m_description))
                && (null == m_parkfolioUrl ? null == park.m_parkfolioUrl : m_parkfolioUrl.equals(park.m_parkfolioUrl))
                && (null == m_onlineUrl ? null == park.m_onlineUrl : m_onlineUrl.equals(park.m_onlineUrl))
                && (m_enforcementRefreshDelay == park.m_enforcementRefreshDelay)
                && (m_gracePeriod == park.m_gracePeriod)
                && (null == m_timezone ? null == park.m_timezone : m_timezone.equals(park.m_timezone))
                && (m_meterConfigurationParameters.equals(park.m_meterConfigurationParameters))
                && (m_timeReloadCodeDigitsCount == park.m_timeReloadCodeDigitsCount)
                && (m_maxKeepAlive == park.m_maxKeepAlive)
                && (m_ringTimeout == park.m_ringTimeout)
                && (null == m_requesterId ? null == park.m_requesterId : m_requesterId.equals(park.m_requesterId))
                && (null == m_etfServiceName ? null == park.m_etfServiceName : m_etfServiceName.equals(park.m_etfServiceName))
                && (null == m_transactionLayerURL ? null == park.m_transactionLayerURL : m_transactionLayerURL.equals(park.m_transactionLayerURL))
                && (null == m_storageLayerURL ? null == park.m_storageLayerURL : m_storageLayerURL.equals(park.m_storageLayerURL))
                && (null == m_requestLayerURL ? null == park.m_requestLayerURL : m_requestLayerURL.equals(park.m_requestLayerURL))
                && (null == m_configurationLayerURL ? null == park.m_configurationLayerURL : m_configurationLayerURL.equals(park.m_configurationLayerURL))
                && (null == m_logFileName ? null == park.m_logFileName : m_logFileName.equals(park.m_logFileName))
                && (null == m_keyStorePath ? null == park.m_keyStorePath : m_keyStorePath.equals(park.m_keyStorePath))
                && (null == m_keyStorePassword ? null == park.m_keyStorePassword : m_keyStorePassword.equals(park.m_keyStorePassword))
                && (null == m_etfConnectionNbOfRetry ? null == park.m_etfConnectionNbOfRetry : m_etfConnectionNbOfRetry.equals(park.m_etfConnectionNbOfRetry))
                && (null == m_etfConnectionTimeOut ? null == park.m_etfConnectionTimeOut : m_etfConnectionTimeOut.equals(park.m_etfConnectionTimeOut));
    }
    
    @Override
    public int hashCode()
    {
        // XORs the hash of each field that equals compares, counting null as 0, so equal parks
        // hash alike. Equal values cancel under XOR: with the defaults the refresh delay, grace
        // period and ring timeout are all 300, and 300 ^ 300 ^ 300 = 300, while the identical
        // transaction and storage layer URL strings cancel to 0.
        return (null == m_name ? 0 : m_name.hashCode())
                ^ m_code
                ^ (null == m_description ? 0 : m_description.hashCode())
                ^ (null == m_parkfolioUrl ? 0 : m_parkfolioUrl.hashCode())
                ^ (null == m_onlineUrl ? 0 : m_onlineUrl.hashCode())
                ^ m_enforcementRefreshDelay
                ^ m_gracePeriod
                ^ (null == m_timezone ? 0 : m_timezone.hashCode())
                ^ (m_meterConfigurationParameters.hashCode())
                ^ m_timeReloadCodeDigitsCount
                ^ m_maxKeepAlive
                ^ m_ringTimeout
                ^ (null == m_requesterId ? 0 : m_requesterId.hashCode())
                ^ (null == m_etfServiceName ? 0 : m_etfServiceName.hashCode())
                ^ (null == m_transactionLayerURL ? 0 : m_transactionLayerURL.hashCode())
                ^ (null == m_storageLayerURL ? 0 : m_storageLayerURL.hashCode())
                ^ (null == m_requestLayerURL ? 0 : m_requestLayerURL.hashCode())
                ^ (null == m_configurationLayerURL ? 0 : m_configurationLayerURL.hashCode())
                ^ (null == m_logFileName ? 0 : m_logFileName.hashCode())
                ^ (null == m_keyStorePath ? 0 : m_keyStorePath.hashCode())
                ^ (null == m_keyStorePassword ? 0 : m_keyStorePassword.hashCode())
                ^ (null == m_etfConnectionNbOfRetry ? 0 : m_etfConnectionNbOfRetry.hashCode())
                ^ (null == m_etfConnectionTimeOut ? 0 : m_etfConnectionTimeOut.hashCode());
    }
    
    @Override
    public String toString()
    {
        // Only name and code are printed; a park from the no-argument constructor prints
        // Park[name=null, code=-1], since StringBuffer appends a null as "null".
        StringBuffer buffer = new StringBuffer();
        buffer.append("Park[");
        buffer.append("name=").append(m_name).append(", ");
        buffer.append("code=").append(m_code);
        buffer.append("]");
        return buffer.toString();
    }
    
    // +------------------------------------------------------------------------------------------
    // | ACCESSORS
    // +------------------------------------------------------------------------------------------
    
    @Column(name = "CODE", nullable = false)
    public int getCode()
    {
        return m_code;
    }
    
    public void setCode(int code)
    {
        // The code takes part in equals and hashCode, so changing it while the park sits in a
        // hash-based collection leaves it under its old hash.
        m_code = code;
    }
   
    @Column(name = "PARKFOLIO_URL", nullable = false, length = 255)
    public String getParkfolioUrl()
    {
        return m_parkfolioUrl;
    }

    public void setParkfolioUrl(String parkfolioUrl)
    {
        m_parkfolioUrl = parkfolioUrl;
    }

    @Column(name = "ONLINE_URL", nullable = false, length = 255)
    public String getOnlineUrl()
    {
        return m_onlineUrl;
    }

    public void setOnlineUrl(String onlineUrl)
    {
        m_onlineUrl = onlineUrl;
    }

    @Column(name = "ENFORCEMENT_REFRESH_DELAY", nullable = false)
    public int getEnforcementRefreshDelay()
    {
        return m_enforcementRefreshDelay;
    }

    public void setEnforcementRefreshDelay(int enforcementRefreshDelay)
    {
        m_enforcementRefreshDelay = enforcementRefreshDelay;
    }

    @Column(name = "TIMEZONE", nullable = false, length = 255)
    public String getTimezone()
    {
        return m_timezone;
    }

    public void setTimezone(String timezone)
    {
        // Stored as given; the string is not checked against the known time zone IDs.
        m_timezone = timezone;
    }

    @Column(name = "GRACE_PERIOD", nullable = false)
    public int getGracePeriod()
    {
        return m_gracePeriod;
    }

    public void setGracePeriod(int gracePeriod)
    {
        m_gracePeriod = gracePeriod;
    }
    
    /**
     * The getters from here to getEtfConnectionTimeOut have their setters grouped after
     * setSpaceSignificantDigitsCount below; each getter and setter pair serves one column.
     */
    @Column(name = "REQUESTER_ID", nullable = false)
    public String getRequesterId()
    {
        return m_requesterId;
    }

    @Column(name = "ETF_SERVICE_NAME", nullable = false)
    public String getEtfServiceName()
    {
        return m_etfServiceName;
    }
    
    @Column(name = "TRANSACTION_LAYER_URL", nullable = false)
    public String getTransactionLayerURL()
    {
        return m_transactionLayerURL;
    }

    @Column(name = "STORAGE_LAYER_URL", nullable = false)
    public String getStorageLayerURL()
    {
        return m_storageLayerURL;
    }

    @Column(name = "REQUEST_LAYER_URL", nullable = false)
    public String getRequestLayerURL()
    {
        return m_requestLayerURL;
    }

    @Column(name = "CONFIGURATION_LAYER_URL", nullable = false)
    public String getConfigurationLayerURL()
    {
        return m_configurationLayerURL;
    }

    @Column(name = "LOG_FILE_NAME", nullable = false)
    public String getLogFileName()
    {
        return m_logFileName;
    }

    @Column(name = "KEYSTORE_PATH", nullable = false)
    public String getKeyStorePath()
    {
        return m_keyStorePath;
    }

    @Column(name = "KEYSTORE_PASSWORD", nullable = false)
    public String getKeyStorePassword()
    {
        return m_keyStorePassword;
    }

    @Column(name = "ETF_CONNECTION_NBOFRETRY", nullable = false)
    public Integer getEtfConnectionNbOfRetry()
    {
        return m_etfConnectionNbOfRetry;
    }

    @Column(name = "ETF_CONNECTION_TIMEOUT", nullable = false)
    public Integer getEtfConnectionTimeOut()
    {
        return m_etfConnectionTimeOut;
    }
    
    public int getTimeReloadCodeDigitsCount()
    {
        return m_timeReloadCodeDigitsCount;
    }

    public void setTimeReloadCodeDigitsCount(int timeReloadCodeDigitsCount)
    {
        m_timeReloadCodeDigitsCount = timeReloadCodeDigitsCount;
    }

    @Column(name = "MAX_KEEP_ALIVE", nullable = false)
    public int getMaxKeepAlive()
    {
        return m_maxKeepAlive;
    }

    public void setMaxKeepAlive(int maxKeepAlive)
    {
        m_maxKeepAlive = maxKeepAlive;
    }

    @Column(name = "RING_TIMEOUT", nullable = false)
    public int getRingTimeout()
    {
        return m_ringTimeout;
    }

    public void setRingTimeout(int ringTimeout)
    {
        m_ringTimeout = ringTimeout;
    }

    /**
     * The value of this column lives in the meter holder: the provider reads and writes it through
     * this getter and setMaxTimeTransactionStorage, so the holder must already exist when a row is
     * loaded, which the constructor chain ensures.
     */
    @Column(name = "MAX_TIME_TRANSACTION_STORAGE", nullable = false)
    public int getMaxTimeTransactionStorage()
    {
        return m_meterConfigurationParameters.getMaxTimeTransactionStorage();
    }

    public void setMaxTimeTransactionStorage(int maxTimeTransactionStorage)
    {
        m_meterConfigurationParameters.setMaxTimeTransactionStorage(maxTimeTransactionStorage);
    }

    public int getSpaceSignificantDigitsCount()
    {
        return m_meterConfigurationParameters.getSpaceSignificantDigitsCount();
    }

    public void setSpaceSignificantDigitsCount(int spaceSignificantDigitsCount)
    {
        m_meterConfigurationParameters.setSpaceSignificantDigitsCount(spaceSignificantDigitsCount);
    }

    public void setRequesterId(String requesterId)
    {
        m_requesterId = requesterId;
    }

    public void setEtfServiceName(String etfServiceName)
    {
        m_etfServiceName = etfServiceName;
    }
    
    public void setLogFileName(String logFileName)
    {
        m_logFileName = logFileName;
    }

    public void setKeyStorePath(String keyStorePath)
    {
        m_keyStorePath = keyStorePath;
    }

    public void setKeyStorePassword(String keyStorePassword)
    {
        // Stored as given; the value takes part in equals and hashCode but not in toString.
        m_keyStorePassword = keyStorePassword;
    }

    public void setEtfConnectionNbOfRetry(Integer etfConnectionNbOfRetry)
    {
        m_etfConnectionNbOfRetry = etfConnectionNbOfRetry;
    }

    public void setEtfConnectionTimeOut(Integer etfConnectionTimeOut)
    {
        m_etfConnectionTimeOut = etfConnectionTimeOut;
    }

    public void setTransactionLayerURL(String transactionLayerURL)
    {
        m_transactionLayerURL = transactionLayerURL;
    }

    public void setStorageLayerURL(String storageLayerURL)
    {
        m_storageLayerURL = storageLayerURL;
    }

    public void setRequestLayerURL(String requestLayerURL)
    {
        m_requestLayerURL = requestLayerURL;
    }

    public void setConfigurationLayerURL(String configurationLayerURL)
    {
        m_configurationLayerURL = configurationLayerURL;
    }
}
