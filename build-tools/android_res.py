#!/usr/bin/env python3
"""Android resource + AAR step for a Maven build without the Android Gradle plugin.

Run by exec-maven-plugin in the generate-sources phase, after maven-dependency-plugin
copied the AARs into target/aar/main (compile+runtime scope) and target/aar/all (all scopes).

 1. unpacks every main AAR (res/, R.txt, AndroidManifest.xml) and merges the classes of its
    classes.jar and libs/*.jar into target/classes (so kotlinc, javac and surefire see them);
    test-only AARs (e.g. androidx.test:monitor) go into target/test-classes;
 2. rewrites aapt2-era resource XML so Debian's aapt (v1, Android 10) accepts it;
 3. builds target/android/framework-supplement.apk: an extra 'android' package (id 0x01) with the
    framework resources newer than framework-res.apk (API 29) that the resources use
    (android:lStar, @android:color/system_*...), pinned to their real ids from android-all;
 4. runs aapt package -> target/android/resources.ap_ and R.java for the app package and the
    extra app packages (full R), then one R.java per library package limited to its R.txt;
 5. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
"""
import argparse, io, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

p = argparse.ArgumentParser()
p.add_argument('--basedir', required=True)
p.add_argument('--target', required=True)
p.add_argument('--manifest', required=True)
p.add_argument('--res', action='append', default=[], help='app res dir(s), highest priority first')
p.add_argument('--assets', default=None)
p.add_argument('--extra-packages', default='', help='colon-separated app packages that also get a full R')
p.add_argument('--framework-res', default='/usr/share/android-framework-res/framework-res.apk')
p.add_argument('--android-all', required=True, help='android-all jar: source of real ids for the supplement')
p.add_argument('--aapt', default='aapt')
p.add_argument('--r2', default='', help='colon-separated packages whose R also gets an R_2 twin')
a = p.parse_args()

T = os.path.abspath(a.target)
OUT = os.path.join(T, 'android')
CLASSES = os.path.join(T, 'classes')
TEST_CLASSES = os.path.join(T, 'test-classes')
GEN = os.path.join(T, 'generated-sources', 'r')
for d in (OUT, CLASSES, TEST_CLASSES):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
for d in ('aars', 'res'):
    shutil.rmtree(os.path.join(OUT, d), ignore_errors=True)


def log(msg):
    print('[android_res] ' + msg, flush=True)


# ---------------------------------------------------------------- 1. AARs
def aar_files(d):
    d = os.path.join(T, 'aar', d)
    return sorted(f for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


def merge_jar(jar_bytes_or_path, dest):
    """Extract a jar into dest; service files are concatenated, MANIFEST.MF skipped."""
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for e in z.infolist():
            n = e.filename
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            t = os.path.join(dest, n)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            data = z.read(e)
            if n.startswith('META-INF/services/') and os.path.exists(t):
                old = open(t, 'rb').read()
                if data not in old:
                    data = old.rstrip(b'\n') + b'\n' + data
            with open(t, 'wb') as f:
                f.write(data)


main_aars = aar_files('main')
test_only = [f for f in aar_files('all') if f not in main_aars]
# AAR classes are merged only when the AAR set changed (or after mvn clean), so that a later build
# never overwrites freshly compiled app classes that share a name with a library class.
stamp = os.path.join(OUT, 'aar-classes.stamp')
signature = '\n'.join(['main ' + f for f in main_aars] + ['test ' + f for f in test_only]) + '\n'
merge_classes = not (os.path.exists(stamp) and open(stamp).read() == signature
                     and os.path.isdir(os.path.join(CLASSES, 'androidx')))
aar_dirs = []
for f in main_aars:
    name = f[:-4]
    d = os.path.join(OUT, 'aars', name)
    os.makedirs(d)
    with zipfile.ZipFile(os.path.join(T, 'aar', 'main', f)) as z:
        for e in z.infolist():
            n = e.filename
            if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                z.extract(e, d)
            elif merge_classes and (n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))):
                merge_jar(io.BytesIO(z.read(e)), CLASSES)
    aar_dirs.append(d)
if merge_classes:
    for f in test_only:
        with zipfile.ZipFile(os.path.join(T, 'aar', 'all', f)) as z:
            for e in z.infolist():
                if e.filename == 'classes.jar' or (e.filename.startswith('libs/') and e.filename.endswith('.jar')):
                    merge_jar(io.BytesIO(z.read(e)), TEST_CLASSES)
    with open(stamp, 'w') as fo:
        fo.write(signature)
log(f'{len(main_aars)} AARs unpacked; classes ' + ('merged into target/classes (test-only AARs: %d, into target/test-classes)' % len(test_only) if merge_classes else 'already merged (AAR set unchanged)'))

# ---------------------------------------------------------------- 2. sanitize resources for aapt v1
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
INLINE = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>(.*?)</aapt:attr>', re.S)
res_inputs = [(os.path.join(a.basedir, r), 'app%d' % i) for i, r in enumerate(a.res)] + \
             [(os.path.join(d, 'res'), os.path.basename(d)) for d in aar_dirs]
res_inputs = [(r, n) for r, n in res_inputs if os.path.isdir(r)]

macros = {}
for r, _ in res_inputs:
    for root, _, files in os.walk(r):
        if os.path.basename(root).startswith('values'):
            for f in files:
                if f.endswith('.xml'):
                    for m in MACRO.finditer(open(os.path.join(root, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()


def expand_macros(s):
    for _ in range(5):
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if n == s:
            break
        s = n
    return s


def fix_values(s):
    s = MACRO.sub('', s)                                                   # <macro> is aapt2-only
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',  # fraction in <dimen>
               r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)          # <id> tag
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)  # no format on android: attrs
    s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)

    def dedupe(m):                                                          # same attr twice in a styleable
        seen = set()

        def one(x):
            if x.group(1) in seen:
                return ''
            seen.add(x.group(1))
            return x.group(0)
        return m.group(1) + re.sub(r'<attr\s+name="([^"]+)"\s*/>', one, m.group(2)) + m.group(3)
    s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, s, flags=re.S)
    return expand_macros(s)


def extract_inline(s, dst_dir, rtype, base):
    """<aapt:attr name="X"><child/></aapt:attr> -> child saved as its own resource, parent gets X="@type/name"."""
    doc = minidom.parseString(s.encode('utf-8'))
    root = doc.documentElement
    ns = [(k, v) for k, v in root.attributes.items() if k.startswith('xmlns:') and k != 'xmlns:aapt']
    count = [0]

    def walk(el):
        for c in list(el.childNodes):
            if c.nodeType == c.ELEMENT_NODE:
                walk(c)                                          # innermost first
        if el.nodeType == el.ELEMENT_NODE and el.tagName == 'aapt:attr':
            child = [c for c in el.childNodes if c.nodeType == c.ELEMENT_NODE][0]
            name = '%s__inline%d' % (base, count[0])
            count[0] += 1
            for k, v in ns:
                if not child.hasAttribute(k):
                    child.setAttribute(k, v)
            with open(os.path.join(dst_dir, name + '.xml'), 'w', encoding='utf-8') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml() + '\n')
            el.parentNode.setAttribute(el.getAttribute('name'), '@%s/%s' % (rtype, name))
            el.parentNode.removeChild(el)
    walk(root)
    if root.hasAttribute('xmlns:aapt'):
        root.removeAttribute('xmlns:aapt')
    return doc.toxml()


def fix_xml_file(s, dst_dir, typedir, fname):
    s = expand_macros(s)
    s = s.replace('"@id/', '"@+id/')            # aapt v1 wants referenced ids declared somewhere
    if 'aapt:attr' in s:                          # inline resources -> separate files
        s = extract_inline(s, dst_dir, typedir.split('-')[0], fname[:-4])
    return s


res_dirs = []
for r, n in res_inputs:
    dst = os.path.join(OUT, 'res', n)
    for root, _, files in os.walk(r):
        rel = os.path.relpath(root, r)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            src, out = os.path.join(root, f), os.path.join(dst, rel, f)
            if f.endswith('.xml'):
                s = open(src, encoding='utf-8').read()
                s = fix_values(s) if rel.startswith('values') else fix_xml_file(s, os.path.join(dst, rel), rel, f)
                with open(out, 'w', encoding='utf-8') as fo:
                    fo.write(s)
            else:
                shutil.copyfile(src, out)
    res_dirs.append(dst)
log(f'{len(res_dirs)} res dirs rewritten for aapt v1 ({len(macros)} macros expanded)')

# ---------------------------------------------------------------- 3. framework supplement
dump = subprocess.run([a.aapt, 'dump', 'resources', a.framework_res], capture_output=True, text=True).stdout
have = set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', dump))
refs = set()
scan = [(d, False) for d in res_dirs] + [(a.manifest, True)]
for d, is_file in scan:
    walk = [(os.path.dirname(d), [os.path.basename(d)])] if is_file else [(root, fs) for root, _, fs in os.walk(d)]
    for root, files in walk:
        for f in files:
            if not f.endswith('.xml'):
                continue
            s = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            refs.update(re.findall(r'@\+?android:([a-z]+)/([A-Za-z0-9_.]+)', s))
            refs.update(('attr', x) for x in re.findall(r'\?android:(?:attr/)?([A-Za-z0-9_.]+)', s))
            refs.update(('attr', x) for x in re.findall(r'name="android:([A-Za-z0-9_.]+)"', s))
            if not os.path.basename(root).startswith('values'):
                refs.update(('attr', x) for x in re.findall(r'\sandroid:([A-Za-z0-9_]+)\s*=', s))
missing = sorted((t, n) for t, n in refs if '%s/%s' % (t, n) not in have)
includes = ['-I', a.framework_res]
if missing:
    ids = {}
    for t in sorted({t for t, _ in missing}):
        r = subprocess.run(['javap', '-constants', '-classpath', a.android_all, 'android.R$' + t], capture_output=True, text=True)
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', r.stdout):
            ids[(t, m.group(1))] = int(m.group(2)) & 0xffffffff
    FORMAT = {'lStar': 'float'}
    pub, vals, unknown = [], [], []
    for t, n in missing:
        i = ids.get((t, n.replace('.', '_')))
        if i is None:
            unknown.append('%s/%s' % (t, n))
            continue
        pub.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, i))
        if t == 'attr':
            vals.append('  <attr name="%s" format="%s"/>' % (n, FORMAT.get(n, 'reference|string|integer|boolean|color|float|dimension|fraction')))
        elif t == 'style':
            vals.append('  <style name="%s"/>' % n)
        elif t == 'id':
            vals.append('  <item type="id" name="%s"/>' % n)
        else:
            vals.append('  <item type="%s" name="%s">%s</item>' % (t, n, {'color': '#ff000000', 'drawable': '#ff000000', 'dimen': '0dp',
                                                                           'integer': '0', 'bool': 'false'}.get(t, '')))
    sd = os.path.join(OUT, 'framework-supplement')
    shutil.rmtree(sd, ignore_errors=True)
    os.makedirs(os.path.join(sd, 'res', 'values'))
    open(os.path.join(sd, 'res', 'values', 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(pub))
    open(os.path.join(sd, 'res', 'values', 'values.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(vals))
    open(os.path.join(sd, 'AndroidManifest.xml'), 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    supp = os.path.join(OUT, 'framework-supplement.apk')
    r = subprocess.run([a.aapt, 'package', '-f', '-x', '-M', os.path.join(sd, 'AndroidManifest.xml'), '-S', os.path.join(sd, 'res'), '-F', supp],
                       capture_output=True, text=True)
    if r.returncode:
        sys.exit('framework supplement failed:\n' + r.stdout + r.stderr)
    includes += ['-I', supp]
    log('framework supplement: %d resources newer than framework-res.apk (%s%s)' % (len(pub), ', '.join('%s/%s' % x for x in missing[:4]),
                                                                                  ', ...' if len(missing) > 4 else ''))
    if unknown:
        log('WARNING not in android.R of android-all (aapt will fail on them): ' + ' '.join(unknown))

# ---------------------------------------------------------------- 4. aapt package + R classes
apk = os.path.join(OUT, 'resources.ap_')
cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', a.manifest] + includes
for d in res_dirs:
    cmd += ['-S', d]
if a.assets and os.path.isdir(os.path.join(a.basedir, a.assets)):
    cmd += ['-A', os.path.join(a.basedir, a.assets)]
if a.extra_packages:
    cmd += ['--extra-packages', a.extra_packages]
cmd += ['-J', GEN, '--output-text-symbols', OUT, '-F', apk]
with open(os.path.join(OUT, 'aapt-command.txt'), 'w') as f:
    f.write(' '.join(cmd) + '\n')
r = subprocess.run(cmd, capture_output=True, text=True)
noise = re.compile(r'^(ResourceType W .*(entry (count inconsistent|index\(\d+\) is beyond)|Entry identifier 0x[0-9a-f]+ is larger than entry count)|warning: Package not found for resource #0101).*$', re.M)
msg = noise.sub('', r.stdout + r.stderr).strip()
if msg:
    print(msg)
if r.returncode:
    sys.exit('aapt failed (command in target/android/aapt-command.txt)')

app_pkg = re.search(r'package="([^"]+)"', open(a.manifest, encoding='utf-8').read()).group(1)
final = {}   # (type, name) -> line value
for line in open(os.path.join(OUT, 'R.txt'), encoding='utf-8'):
    m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
    if m:
        final[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
full = {app_pkg} | set(x for x in a.extra_packages.split(':') if x)
lib_syms = {}
for d in aar_dirs:
    rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg in full:
        continue
    syms = lib_syms.setdefault(pkg, set())
    for line in open(rtxt, encoding='utf-8'):
        m = re.match(r'(int\[\]|int) (\w+) (\w+) ', line)
        if m:
            syms.add((m.group(2), m.group(3)))
n_fields = 0
for pkg, syms in sorted(lib_syms.items()):
    by_type = {}
    for t, n in sorted(syms):
        if (t, n) in final:
            by_type.setdefault(t, []).append(n)
    out = ['package %s;' % pkg, '', 'public final class R {']
    for t, names in sorted(by_type.items()):
        out.append('  public static final class %s {' % t)
        for n in names:
            jt, v = final[(t, n)]
            out.append('    public static final %s %s = %s;' % (jt, n, v if jt == 'int' else 'new int[]' + v))
            n_fields += 1
        out.append('  }')
    out.append('}')
    pd = os.path.join(GEN, *pkg.split('.'))
    os.makedirs(pd, exist_ok=True)
    with open(os.path.join(pd, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')
log('aapt ok -> %s; full R for %s; %d library R classes (%d fields)' % (os.path.relpath(apk, T), ', '.join(sorted(full)), len(lib_syms), n_fields))

for pkg in (x for x in a.r2.split(':') if x):                     # R_2: R's twin, imported by some code
    rj = os.path.join(GEN, *pkg.split('.'), 'R.java')
    with open(os.path.join(os.path.dirname(rj), 'R_2.java'), 'w', encoding='utf-8') as f:
        f.write(open(rj, encoding='utf-8').read().replace('public final class R {', 'public final class R_2 {', 1))

# ---------------------------------------------------------------- 5. Robolectric test config
tc = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (os.path.abspath(a.manifest), apk, app_pkg))
log('wrote target/test-classes/com/android/tools/test_config.properties')
